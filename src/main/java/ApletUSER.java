/*
 * Builds a Swing applet front end for a boiler controller. The controller's state lives in
 * numbered registers, reached through a USERSystem object. init starts that object on its own
 * thread and registers one controller. It then registers each register as a parameter, replacing
 * the static address field with the returned handle, and only after that groups the handles into
 * panels, so these steps must run in this order. AktualizacjaKomponentow later reads configuration
 * registers and switches parameter status flags and panel buttons to match the configured layout.
 * Database requests go through ObslugaFunkcjiDB, which runs them on a worker thread locked on
 * GLOBAL_CRS, with a 30 second limit.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.net.ServerSocket;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.plot.JThermometer;
import org.jfree.chart.plot.ThermometerPlot;

/**
 * All state here is static, so the applet, the server thread and the database worker all share one
 * copy; the instance methods are init, start, stop, destroy and Status. Static fields are
 * initialised when the class loads, before init runs, which is why ADRES_LOG_SER can be declared
 * below init and still hold its value when init reads it.
 */
public class ApletUSER extends JApplet {

    public static String TYP_APLIKACJI="mr210_kmc";

    /**
     * Null until init constructs it. Every registration, lookup, value read and status change
     * below goes through this one object. If its constructor throws, each later use raises a
     * NullPointerException, which the surrounding catch only logs.
     */
    public static USERSystem SerwerMDB=null;      // serwer systemu
    public static ServerSocket Klient=null;


    /**
     * Chooses between two layouts in init_panele. True builds the input/output panel out of
     * parameter handles; false builds the WizualPanel graphic. init touches oknoWizual only when
     * this is false, since oknoWizual is assigned only in that branch.
     */
    public static boolean TRYB_BASIC=true;

    /**
     * Read only when TRYB_BASIC is false. init then opens the parameter edit dialog before loading
     * components, and opens the add-component window after loading.
     */
    public static boolean TRYB_EDYCJI_APLIKACJI=false;
    public static boolean TRYB_TESTU_APLIKACJI=false;

    /**
     * Also read only when TRYB_BASIC is false; decides whether init calls
     * oknoWizual.LadujKomponenty between the two edit-mode calls.
     */
    public static boolean TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH=true;

    public static String KluczAplikacji="ACME_PG_MR36-M1_22.12.2008";
    public static String NazwaAplikacji="ACME PG MR36_M1";

    /**
     * Created when the class loads, before any applet instance exists; init gives it the same 1240
     * by 640 size as the applet.
     */
    public static JFrame Frame=new JFrame();
    
    public static JPanel PanelGlowny;
    public static JPanelKlawiszy PanelKlawiszy;
    public static JPanelLogowania PanelLogowania;
    
    public static WizualPanel oknoWizual=null;

    /**
     * The key panel (130) and the main panel (1090) add up to 1220 wide, and 590 high plus the 30
     * high status bar gives 620. Both totals fit inside the 1240 by 640 applet and ramka.
     */
    public static final int   ROZ_APLETU_W=1240;
    public static final int   ROZ_APLETU_H=640;
    public static Color KOLOR_TLA = Color.white;


    public static final int ROZ_PSTAT_W=1228;
    public static final int ROZ_PSTAT_H=30;

    public static final int ROZ_PKLAW_W=130;
    public static final int ROZ_PKLAW_H=590;

    public static final int ROZ_KLAW_W=120;
    public static final int ROZ_KLAW_H=24;

    /**
     * PanelGlowny gets this size as its minimum, maximum and preferred size at once, so
     * size-respecting layout managers neither stretch nor shrink it.
     */
    public static final int ROZ_PGL_W=1090;
    public static final int ROZ_PGL_H=590;
  
    /**
     * The graphic view placed inside PanelWizualizacji is made 15 narrower and 40 shorter than
     * this, 1065 by 530, so it fits within the panel.
     */
    public static final int ROZ_PGRAF_W=1080;
    public static final int ROZ_PGRAF_H=570;

    /**
     * Read from APParUSER when this class is loaded, which forces APParUSER's static
     * initialisation first; init uses it as the title colour of both bordered panels.
     */
    static Color K_OPIS=APParUSER.K_OPIS_PAR;

    public static final int FONT_OPIS_SIZE=16;
    /**
     * Plain Arial at 16 points, used as the border title font of PanelGlowny and PanelStatusu.
     */
    static Font FONT_OPIS = new Font("Arial", Font.PLAIN, FONT_OPIS_SIZE);

    public static final int FONT_PAR_SIZE=14;
    /**
     * Comes from APParUSER like K_OPIS, so its size is whatever APParUSER chose, not
     * FONT_PAR_SIZE.
     */
    static Font FONT_PAR=APParUSER.FONT_OPIS_PAR;

    static final int FontSize=14;

    /**
     * Controller index returned by AddSterownik in init_sterowniki. It is the first argument of
     * every AddParametr and getValue call and indexes SerwerMDB.STEROWNIKI in
     * OdczytListyTemperatur. It stays 0 if the server could not be created.
     */
    public static int STER=0;


    public static JPanel PanelStatusu=new JPanel();
    public static String StatusTxt;


    /**
     * Single status line for the whole applet. OdczytListyTemperaturDB writes its progress text
     * here, and for function 205 that call runs on the database worker thread rather than the
     * Swing event thread.
     */
    public static JLabel LabelStatus=new JLabel("");

    //===========================================================================
    // obsluga grafiki
    public static JPanel ramka;
    /**
     * Always built by init_panele, as either the graphic panel or the input/output panel;
     * AktualizacjaKomponentow later retitles it with the active layout number.
     */
    public static JParamPanel PanelWizualizacji;

    public static final int MaxParamPanel=20;
    /**
     * AktualizacjaKomponentow reads Panele[panel.Numer].KL_PARAM, so every Numer it uses must be
     * below MaxParamPanel (20) and its slot must hold a panel before that method runs; otherwise
     * the access throws and the rest of that update is skipped.
     */
    public static JParamPanel Panele[] = new JParamPanel[MaxParamPanel];

    //==============================================================================
    private static JParamPanel SMPanelNastawyCO1;
    private static JParamPanel SMPanelNastawyCT;
    private static JParamPanel SMPanelNastawyCWU;
    private static JParamPanel SMPanelNastawyCCW;
    private static JProgramPanel SMPanelProgramow;
    private static JParamPanel SMPanelZegarTryb;
    private static JParamPanel SMPanelParametryKotla;
    private static JParamPanel SMPanelParametryKaskady;
    private static JParamPanel SMPanelLiczniki;

    /**
     * Built by the static Init methods below. init_panele creates only PanelWykresowCzasowych,
     * PanelAwarii and PanelOdczytuStatusu; PanelWykresowSrednich and PanelZmianyParametrow exist
     * only after their own Init method has been invoked, and stay null until then.
     */
    public static JWykresCzasowyPanel PanelWykresowCzasowych;
    public static JWykresSrednichPanel PanelWykresowSrednich;
    public static JZmianyParametrowPanel PanelZmianyParametrow;
    public static JAwariaPanel PanelAwarii;

    public static JOdczytuStatusPanel PanelOdczytuStatusu;

    /**
     * Declared as JParamPanel but assigned a JWykresPanel in InitPanelTermometrow, so JWykresPanel
     * must extend JParamPanel. It stays null until that method runs.
     */
    private static JParamPanel PanelCzujnikow;

    // obiekty zwiazane z wykresem danych z czujnika temperatury
    public static JFileChooser OknoPliku;

    /**
     * Created in InitPanelTermometrow and reset to -99.9 by CzyszczenieTermometrow; all three
     * share the same -30 to 50 scale.
     */
    static JThermometer thermoTzew,thermoTco,thermoTwew;
    static Date DataWykresu;

    static int kopia_dzien=0;
    static int kopia_miesiac=0;
    static int kopia_rok=0;

    /**
     * Result and completion flags of ObslugaFunkcjiDB. The worker thread writes them and the
     * caller reads them after join. Because they are static, two overlapping calls would share
     * them.
     */
    static boolean StatDB,TimeDB;

    /**
     * Taken from the applet parameter "Lista" and used as a plain string prefix for stat.dat in
     * destroy. It therefore needs its own trailing separator: "C:\\dir\\" gives
     * "C:\\dir\\stat.dat", while "" gives "stat.dat" relative to the process working directory.
     */
    static public String KatalogRoboczy="";

    /**
     * Separate from KatalogRoboczy; init creates this directory if it does not exist.
     */
    static String KATALOG_ROBOCZY="C:\\AcmeOnline";

    //===========================================================================================
    // metoda inicjująca aplet

    public void init()
    {
        // Order matters here. The server and controller come before init_parametryMDB, which needs
        // SerwerMDB and STER, and init_parametryMDB comes before init_panele, which looks
        // parameters up by the handles it stores. ramka is hidden once its children are added and
        // is shown again only as the final step.
        log("init...");

        try{
            // When the applet has no "Lista" parameter, getParameter returns null. Nazwa.equals
            // then throws, and the empty catch leaves KatalogRoboczy at "". Both branches
            // otherwise store the parameter text unchanged.
            String Nazwa= getParameter("Lista");
            if(Nazwa.equals("")){
                KatalogRoboczy="";
            }
            else{
                KatalogRoboczy=Nazwa;
            }

        }catch(Exception ex){}

        // Both the static Frame and the applet take the full 1240 by 640 size; ramka is sized the
        // same, then filled.
        Frame.setSize(ROZ_APLETU_W,ROZ_APLETU_H);
        this.setSize(ROZ_APLETU_W,ROZ_APLETU_H);

        ramka= new JPanel();
        ramka.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        ramka.setSize(ROZ_APLETU_W,ROZ_APLETU_H);
        ramka.setBackground(KOLOR_TLA);
        getContentPane().add(ramka);

        // Pauses the init thread for 200 ms before the panels are built; an interruption is
        // ignored and the build goes on.
        try{Thread.sleep(200);}catch(Exception exc){}

        PanelGlowny = new JPanel();

        PanelGlowny.setMaximumSize(new Dimension(ROZ_PGL_W, ROZ_PGL_H));
        PanelGlowny.setMinimumSize(new Dimension(ROZ_PGL_W, ROZ_PGL_H));
        PanelGlowny.setPreferredSize(new Dimension(ROZ_PGL_W, ROZ_PGL_H));
        PanelGlowny.setBackground(KOLOR_TLA);
        PanelGlowny.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, FONT_OPIS, K_OPIS));
        // Starts hidden, and nothing in init makes it visible.
        PanelGlowny.setVisible(false);

        // Constructed before SerwerMDB, so on the first init SerwerMDB is still null while this
        // constructor runs.
        PanelLogowania=new JPanelLogowania();

        // panel statusu
        PanelStatusu.setMaximumSize(new Dimension(ROZ_PSTAT_W, ROZ_PSTAT_H));
        PanelStatusu.setMinimumSize(new Dimension(ROZ_PSTAT_W, ROZ_PSTAT_H));
        PanelStatusu.setPreferredSize(new Dimension(ROZ_PSTAT_W, ROZ_PSTAT_H));
        PanelStatusu.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, FONT_OPIS, K_OPIS));
        PanelStatusu.setBackground(KOLOR_TLA);

        LabelStatus.setBackground(KOLOR_TLA);
        PanelStatusu.add(LabelStatus,BorderLayout.WEST);
        PanelStatusu.setVisible(true);

        try{
            // The server gets the whole address array and port 9020 and runs on its own thread,
            // passed to Thread as a Runnable. It is started before the controller and parameters
            // are registered, so it runs alongside those registrations.
            SerwerMDB=new USERSystem(ADRES_LOG_SER,9020);
            Thread ser=new Thread(SerwerMDB);
            ser.start();

            // Inside the same try as the server construction: if the constructor throws, no
            // controller is registered, STER stays 0 and only "ERROR init SerwerMDB" is logged.
            init_sterowniki();
        }

        catch(Exception ex){log("ERROR init SerwerMDB");}

        // Not guarded here; both methods catch and log their own exceptions, so a failure in one
        // still lets the next one and the rest of init run.
        init_parametryMDB();
        init_panele();
        
        // Created only after init_panele, so the panels built there already exist when its
        // constructor runs.
        PanelKlawiszy=new JPanelKlawiszy();

        // ramka keeps JPanel's default flow layout, so the four parts are laid out in this order:
        // login, main, keys, status.
        ramka.add(PanelLogowania);
        ramka.add(PanelGlowny);
        ramka.add(PanelKlawiszy);
        ramka.add(PanelStatusu);
       
        ramka.setVisible(false);

        if(!TRYB_BASIC) // dodatkowy panel
        {
            // Edit dialog first, then component loading, then the add-component window; all three
            // run on the oknoWizual built by init_panele.
            if(TRYB_EDYCJI_APLIKACJI) oknoWizual.DialogEditPar();
            if(TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH) oknoWizual.LadujKomponenty();
            if(TRYB_EDYCJI_APLIKACJI) oknoWizual.OknoDodawaniaKomponentow();

        }

        // sciezka kopii
          try{

              // mkdir creates only the last path element; the surrounding catch logs any exception
              // with the directory name.
              File plikcsv=new File(KATALOG_ROBOCZY); // nazwa pliku
              if(!plikcsv.exists()){
                  plikcsv.mkdir();
                  log("Utworzono katalog "+KATALOG_ROBOCZY);
              }
          }
          catch(Exception exc){log("Błąd tworzenia katalogu "+KATALOG_ROBOCZY+" "+exc);}

        // Shown only after all panels, optional graphics and the directory step are done.
        ramka.setVisible(true);
    }

    //===========================================================================================

    // adresy serwera logowania: właściwość systemowa ADRES_LOG_SER (lista po przecinku) zastępuje domyślne
    static String ADRES_LOG_SER[]=System.getProperty("ADRES_LOG_SER","203.0.113.10,203.0.113.10").split(",");

    public static String NazwaSterownika="";
    public static String UzytkownikSterownika="";
    public static String HasloUzytkownika="";
      
    /**
     * Registers the one controller the applet talks to and keeps its index in STER.
     */
    private void init_sterowniki(){

        // RS_TIBBO_1 is never replaced by a handle, so this passes the raw address 4011.
        STER=SerwerMDB.AddSterownik(RS_TIBBO_1);

    }


    //=============AKTUALIZACJA PARAMETROW======================
    // pola rejestrów są nadpisywane uchwytami parametrów, dlatego adresy
    // rejestrów już nadpisanych podawane są liczbowo

    public void init_parametryMDB(){

        // Each AddParametr call sends the field's current value as the register address, then
        // stores the returned handle in the field on the left. The right-hand side therefore
        // always reads the address before that field is overwritten. The enumerated form takes a
        // value array and a label array of equal length; the numeric form takes unit, register,
        // minimum, maximum and a final code passed through unchanged. Any exception stops the
        // sequence, and every later field keeps its raw address.
        try
        {

            // Each value is shown with the label at the same position, so 0 shows "Rozwarte" and 1
            // "Zwarte".
            R_WEFERIE=SerwerMDB.AddParametr(STER,false,false,true,"Wejście FERIE",new int[]{0,1},new String[]{"Rozwarte", "Zwarte"},R_WEFERIE);
            R_WECT=SerwerMDB.AddParametr(STER,false,false,true,"Wejście CT",new int[]{0,1},new String[]{"Rozwarte", "Zwarte"},R_WECT);
            // Registered on R_TZEW_WYS (4098), not on R_TZEW's own 4067; after this call R_TZEW
            // holds the handle.
            R_TZEW=SerwerMDB.AddParametr(STER,false,false,true,"Temp. zewnętrzna","°C", R_TZEW_WYS,-300,1100,1);
            R_TZSR=SerwerMDB.AddParametr(STER,false,false,true,"Średnia temp. zewnętrzna","°C",R_TZSR,-300,1100,1);
            R_TZAS=SerwerMDB.AddParametr(STER,false,false,true,"Temp. na zasilaniu","°C",R_TZAS,-300,1100,1);
            
            R_TKOT=SerwerMDB.AddParametr(STER,false,false,true,"Temp. kotła 1","°C",R_TKOT,-300,1100,1);
            R_TKOT2=SerwerMDB.AddParametr(STER,false,false,true,"Temp. kotła 2","°C",R_TKOT2,-300,1100,1);
            R_TPI=SerwerMDB.AddParametr(STER,false,false,true,"Temp. powrotu Tpi","°C",R_TPI,-300,1100,1);
            R_TP=SerwerMDB.AddParametr(STER,false,false,true,"Temp. powrotu Tp","°C",R_TP,-300,1100,1);
            // R_TP was replaced by its handle just above, so this entry names register 4075 by
            // number; Tp1 therefore reads the same register as Tp.
            R_TP1 =SerwerMDB.AddParametr(STER,false,false,true,"Temp. powrotu kotła 1","°C",4075,-300,1100,1);
            R_TP2=SerwerMDB.AddParametr(STER,false,false,true,"Temp. powrotu kotła 2","°C",R_TP2,-300,1100,1);
            // Registered on R_ZADZAS_GRAD (4237). The handle lands in R_TZAD_ZAS, whose own
            // address 4206 is not passed here.
            R_TZAD_ZAS=SerwerMDB.AddParametr(STER,true,false,true,"Temp. zadana na zasilaniu","°C",R_ZADZAS_GRAD,-300,1100,1);
            
            R_PID_WYS=SerwerMDB.AddParametr(STER,true,false,true,"Wyjście PID","",R_PID_WYS,0,1000,0);

            // Upper limit 950 here and for CWU below, against 1100 for the other temperatures.
            R_TCO1=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CO","°C",R_TCO1,-300,950,1);
            R_TZAD_CO1=SerwerMDB.AddParametr(STER,true,false,true,"Temp. zadana CO","°C",R_TZAD_CO1,-300,1100,1);

            R_TCWU=SerwerMDB.AddParametr(STER,false,false,true,"Temp. CWU","°C",R_TCWU,-300,950,1);

            // Three values map to two meanings: both 1 and 100 are labelled "Załączona", so either
            // reading shows the pump as on.
            WY_PKOT=SerwerMDB.AddParametr(STER,false,false,true,"Pompa kotła 1",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PKOT);
            WY_ZOK=SerwerMDB.AddParametr(STER,false,false,true,"Klapa kotła 1",new int[]{0,1,100},new String[]{"Zamknięta", "Otwarta", "Otwarta"},WY_ZOK);

            // Valve outputs use three states, 0 stop, 1 opening and 2 closing, instead of the
            // on/off pattern of the pumps.
            WY_ZMK=SerwerMDB.AddParametr(STER,false,false,true,"Zawór kotła 1",new int[]{0,1,2},new String[]{"Stop", "Otwieranie", "Zamykanie"},WY_ZMK);

            // Reads WY_PPOD while it still holds 4084, because WY_PPOD is replaced only a few
            // registrations later. Moving that registration above this one would pass a handle as
            // the address.
            WY_PPOD1=SerwerMDB.AddParametr(STER,false,false,true,"Pompa podmieszania K1",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PPOD);
            
            WY_PKOT2=SerwerMDB.AddParametr(STER,false,false,true,"Pompa kotła 2",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PKOT2);
            // WY_PKOT2 was just replaced by its handle, so its address 4056 appears here as a
            // number.
            WY_ZOK2=SerwerMDB.AddParametr(STER,false,false,true,"Klapa kotła 2",new int[]{0,1,100},new String[]{"Zamknięta", "Otwarta", "Otwarta"},4056);

            WY_ZMK2=SerwerMDB.AddParametr(STER,false,false,true,"Zawór kotła 2",new int[]{0,1,2},new String[]{"Stop", "Otwieranie", "Zamykanie"},WY_ZMK2);

            // 4248 is WY_ZMK2's address, given by number because WY_ZMK2 was replaced by its
            // handle two registrations up.
            WY_PPOD2=SerwerMDB.AddParametr(STER,false,false,true,"Pompa podmieszania K2",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},4248);
            // The last use of WY_PPOD's address; from here on WY_PPOD is a handle.
            WY_PPOD=SerwerMDB.AddParametr(STER,false,false,true,"Pompa podmieszania",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PPOD);

            WY_1ST=SerwerMDB.AddParametr(STER,false,false,true,"Kocioł K1-1st",new int[]{0,1,100},new String[]{"Wyłączony", "Załączony", "Załączony"},WY_1ST);
            WY_2ST=SerwerMDB.AddParametr(STER,false,false,true,"Kocioł K1-2st",new int[]{0,1,100},new String[]{"Wyłączony", "Załączony", "Załączony"},WY_2ST);
            WY_3ST=SerwerMDB.AddParametr(STER,false,false,true,"Kocioł K2-1st",new int[]{0,1,100},new String[]{"Wyłączony", "Załączony", "Załączony"},WY_3ST);
            WY_4ST=SerwerMDB.AddParametr(STER,false,false,true,"Kocioł K2-2st",new int[]{0,1,100},new String[]{"Wyłączony", "Załączony", "Załączony"},WY_4ST);

            WY_PCO1=SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PCO1);
            WY_ZCO1=SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO",new int[]{0,1,2},new String[]{"Stop", "Otwieranie", "Zamykanie"},WY_ZCO1);
            // Both the CWU loading pump and the CT pump are registered on WY_PCWU_PCT (4078), a
            // field never replaced, so the two entries read one register.
            WY_PCWU=SerwerMDB.AddParametr(STER,false,false,true,"Pompa ładująca CWU",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PCWU_PCT);
            WY_PCCW=SerwerMDB.AddParametr(STER,false,false,true,"Pompa cyrkulacji CWU",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PCCW);
            WY_PCT=SerwerMDB.AddParametr(STER,false,false,true,"Pompa obwodu CT",new int[]{0,1,100},new String[]{"Wyłączona", "Załączona", "Załączona"},WY_PCWU_PCT);
            

// Parametry podstawowe
            GODZINY=SerwerMDB.AddParametr(STER,false,true,false,"Czas-godziny"," :",GODZINY,0,23,3);
            SerwerMDB.setParametrHelp(GODZINY,"Godziny bieżącego czasu dnia.");
            MINUTY=SerwerMDB.AddParametr(STER,false,true,false,"Czas-minuty","",MINUTY,0,59,3);
            SerwerMDB.setParametrHelp(MINUTY,"Minuty bieżącego czasu dnia.");
        
            // Registered on DZIEN_TYG (4006); values 0 to 6 map Monday to Sunday.
            DZIEN=SerwerMDB.AddParametr(STER,false,true,false,"Dzień",new int[]{0,1,2,3,4,5,6},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},DZIEN_TYG);
            SerwerMDB.setParametrHelp(DZIEN,"Bieżący dzień tygodnia.");

            // Three settable modes; the current effective mode is reported separately by
            // D_STAN_ZL.
            PAR_TRYB=SerwerMDB.AddParametr(STER,false,true,true,"Tryb Zima/Lato",new int[]{0,1,2},new String[]{"Lato", "Zima", "Auto"},PAR_TRYB);
            SerwerMDB.setParametrHelp(PAR_TRYB,"Tryb pracy regulatora. Opcja Auto powoduje automatyczną zminę trybu Zima/Lato w zależności od średniej temperatury zewnętrznej.");

            // Threshold range 5 to 35 °C.
            PAR_TPROGZL=SerwerMDB.AddParametr(STER,false,true,true,"Temp. progu Zima/Lato","°C",PAR_TPROGZL,5,35,0);
            SerwerMDB.setParametrHelp(PAR_TPROGZL,"Temperatura progu zmiany trybu Zima/Lato.");

            // Read-only indication with five states, including automatic and protective variants.
            D_STAN_ZL=SerwerMDB.AddParametr(STER,false,false,true,"Bieżący tryb Zima/Lato",new int[]{0,1,2,3,4},new String[]{"Lato", "Zima", "Lato(Auto)", "Zima(Auto)","Lato(Ochrona)"},D_STAN_ZL);

            // Read-only indication of the active program, values 0 to 5.
            D_LISTA_PRG=SerwerMDB.AddParametr(STER,false,false,true,"Bieżący program",new int[]{0,1,2,3,4,5},new String[]{"Ferie","Tygodniowy","Party","Dezynfekcja","Szybkie grzanie CWU","Aktywne wejście CtrAL"},D_LISTA_PRG);
         
        // PANEL GRZANIA
            PAR_CO1_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",PAR_CO1_TEKO,50,350,1);
            SerwerMDB.setParametrHelp(PAR_CO1_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury wewnętrznej.");

            PAR_CO1_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",PAR_CO1_TKMF,50,350,1);
            SerwerMDB.setParametrHelp(PAR_CO1_TKMF,"Zadana wartość komfortowej temperatury wewnętrznej.");

            PAR_CO1_TFER=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ferie","°C",PAR_CO1_TFER,50,350,1);
            SerwerMDB.setParametrHelp(PAR_CO1_TFER,"Zadana wartość temperatury wewnętrznej w czasie programu ferie.");

            // Curve numbers 0 to 15.
            PAR_CO1_KRZYWA=SerwerMDB.AddParametr(STER,false,true,true,"Numer krzywej grzania","",PAR_CO1_KRZYWA,0,15,0);
            SerwerMDB.setParametrHelp(PAR_CO1_KRZYWA,"Numer krzywej grzania.");

            // The shift is the only CO setting allowed below zero, -90 to 90.
            PAR_CO1_PRZESKRZ=SerwerMDB.AddParametr(STER,false,true,true,"Przesunięcie krzywej","°C",PAR_CO1_PRZESKRZ,-90,90,1);
            SerwerMDB.setParametrHelp(PAR_CO1_PRZESKRZ,"Pionowe przesunięcie krzywej grzania.");

            PAR_CO1_TZAD=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",PAR_CO1_TZAD,50,900,1);
            SerwerMDB.setParametrHelp(PAR_CO1_TZAD,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");

            PAR_CO1_TYP=SerwerMDB.AddParametr(STER,false,true,true,"Typ obwodu",new int[]{0,1},new String[]{"Sezonowy","Całoroczny"},PAR_CO1_TYP);
            SerwerMDB.setParametrHelp(PAR_CO1_TYP,"Typ obwodu CO.");

            PAR_CO1_PRIOR=SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",new int[]{0,1},new String[]{"Nie","Tak"},PAR_CO1_PRIOR);
            SerwerMDB.setParametrHelp(PAR_CO1_PRIOR,"Priorytet ładowania CWU.");

            // Its register address 4107 is what AktualizacjaKomponentow reads by number: 0,
            // "Pogodowa", selects curve-based control.
            PAR_CO1_TYPREG=SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",new int[]{0,1},new String[]{"Pogodowa","Stałowartościowa"},PAR_CO1_TYPREG);
            SerwerMDB.setParametrHelp(PAR_CO1_TYPREG,"Typ regulacji w obwodzie CO.");

            PAR_CO1_T_WYL=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",PAR_CO1_T_WYL,0,99,0);
            SerwerMDB.setParametrHelp(PAR_CO1_T_WYL,"Czas wybiegu pompy obiegowej CO.");

            PAR_CO1_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",PAR_CO1_DELTA,0,20,0);
            SerwerMDB.setParametrHelp(PAR_CO1_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");

            PAR_CO1_TMIN=SerwerMDB.AddParametr(STER,true,true,true,"Temp. wyłączenia CO","°C",PAR_CO1_TMIN,0,50,0);
            SerwerMDB.setParametrHelp(PAR_CO1_TMIN,"Minimalna temperatura wody instalacyjnej poniżej której następuje odstawienie CO.");

            PAR_CO1_TMAX=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",PAR_CO1_TMAX,5,90,0);
            SerwerMDB.setParametrHelp(PAR_CO1_TMAX,"Maksymalna temperatura wody instalacyjnej.");

            PAR_CO1_TPS=SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",PAR_CO1_TPS,1,999,0);
            SerwerMDB.setParametrHelp(PAR_CO1_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");

            PAR_CO1_WZMOCPI=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",PAR_CO1_WZMOCPI,2,15,0);
            SerwerMDB.setParametrHelp(PAR_CO1_WZMOCPI,"Wzmocnienie regulatora PI.");

            // The three status entries (CO, CT, CWU) are also switched on in service mode by
            // AktualizacjaKomponentow.
            PAR_CO1_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},PAR_CO1_STATUS);
            SerwerMDB.setParametrHelp(PAR_CO1_STATUS,"Status obwodu.");

        // PANEL CT
            PAR_CT_TZAD=SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CT","°C",PAR_CT_TZAD,5,90,0);
            SerwerMDB.setParametrHelp(PAR_CT_TZAD,"Zadana wartość temperatury zasilania na potrzeby obwodu CT.");

            PAR_CT_T_WYL=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",PAR_CT_T_WYL,0,99,0);
            SerwerMDB.setParametrHelp(PAR_CT_T_WYL,"Czas wybiegu pompy obiegowej CT.");

            PAR_CT_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},PAR_CT_STATUS);
            SerwerMDB.setParametrHelp(PAR_CT_STATUS,"Status obwodu.");

        // PANEL CWU=====================================================================================
            PAR_CWU_TEKO=SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",PAR_CWU_TEKO,5,70,0);
            SerwerMDB.setParametrHelp(PAR_CWU_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury CWU.");

            PAR_CWU_TKMF=SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",PAR_CWU_TKMF,5,90,0);
            SerwerMDB.setParametrHelp(PAR_CWU_TKMF,"Zadana wartość komfortowej temperatury CWU.");

            // Address 4124 is read back by number in AktualizacjaKomponentow; any nonzero value, 1
            // or 2, reveals the interval and start time below.
            PAR_CWU_DEZYNF=SerwerMDB.AddParametr(STER,false,true,true,"Dezynfekcja",new int[]{0,1,2},new String[]{"Wyłączona","Załączona","Automatycznie"},PAR_CWU_DEZYNF);
            SerwerMDB.setParametrHelp(PAR_CWU_DEZYNF,"Dezynfekcja instalacji CWU.");

            // Interval and start hour are shown only while disinfection is nonzero.
            PAR_CWU_DEZDNI=SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (co ile dni)","dni",PAR_CWU_DEZDNI,0,99,0);
            SerwerMDB.setParametrHelp(PAR_CWU_DEZDNI,"Interwał kolejnych programów dezynfekcji CWU realizowanych w trybie automatycznym.");

            PAR_CWU_DEZCZAS=SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (czas rozpoczęcia)","godz",PAR_CWU_DEZCZAS,0,23,3);
            SerwerMDB.setParametrHelp(PAR_CWU_DEZCZAS,"Godznia rozpoczęcia programu dezynfekcji CWU realizowanego w trybie automatycznym.");

            PAR_CWU_HIST=SerwerMDB.AddParametr(STER,true,true,true,"Histereza","°C",PAR_CWU_HIST,1,9,0);
            SerwerMDB.setParametrHelp(PAR_CWU_HIST,"Histereza regulacji CWU.");

            PAR_CWU_DELTA=SerwerMDB.AddParametr(STER,true,true,true,"Przewyższenie","°C",PAR_CWU_DELTA,0,30,0);
            SerwerMDB.setParametrHelp(PAR_CWU_DELTA,"Wymagane przewyższenie temperatury zasilania nad zadaną temperaturą CWU.");

            PAR_CWU_T_WYL=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",PAR_CWU_T_WYL,0,99,0);
            SerwerMDB.setParametrHelp(PAR_CWU_T_WYL,"Czas wybiegu pompy ładującej CWU.");

            PAR_CWU_STATUS=SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",new int[]{0,1},new String[]{"Priorytetowy","Normalny"},PAR_CWU_STATUS);
            SerwerMDB.setParametrHelp(PAR_CWU_STATUS,"Status obwodu.");

        // panel ccw ================================================================================
            PAR_CCW_TZAL=SerwerMDB.AddParametr(STER,true,true,true,"Czas załączenia CCW","s",PAR_CCW_TZAL,0,999,0);
            SerwerMDB.setParametrHelp(PAR_CCW_TZAL,"Czas załączenia pompy cyrkulacji CWU.");
            PAR_CCW_TWYL=SerwerMDB.AddParametr(STER,true,true,true,"Czas wyłączenia CCW","min",PAR_CCW_TWYL,0,99,0);
            SerwerMDB.setParametrHelp(PAR_CCW_TWYL,"Czas wyłączenia pompy cyrkulacji CWU.");
        // program==================================================================================
            PAR_PRG_OBW=SerwerMDB.AddParametr(STER,false,true,true,"Obwód",new int[]{0,2,3},new String[]{"CO","CWU", "CCW"},PAR_PRG_OBW);
            SerwerMDB.setParametrHelp(PAR_PRG_OBW,"Obwód dla którego wyświetlany jest program dobowy.");

            // The program panel is keyed by this entry and the circuit entry above; both are
            // passed to JProgramPanel in init_panele.
            PAR_PRG_DZIEN=SerwerMDB.AddParametr(STER,false,true,true,"Dzień tygodnia",new int[]{0,1,2,3,4,5,6},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},PAR_PRG_DZIEN);
            SerwerMDB.setParametrHelp(PAR_PRG_DZIEN,"Dzień tygodnia na który wyświetlany jest program dobowy.");

            // Eight entries: seven weekdays plus value 7 with the prompt label.
            PAR_PRG_COPY=SerwerMDB.AddParametr(STER,false,true,true,"Kopiowanie programu",new int[]{0,1,2,3,4,5,6,7},new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela","Wybierz dzień tygodnia"},PAR_PRG_COPY);
            SerwerMDB.setParametrHelp(PAR_PRG_COPY,"Wybór dnia tygodnia do którego będzie skopiowany wyświetlany program dobowy.");

         //=================================================
            PAR_PRG_GODZ1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - godziny",":",PAR_PRG_GODZ1,0,24,3);
            SerwerMDB.setParametrHelp(PAR_PRG_GODZ1,"Godziny początku I przedziału czasowego.");

            PAR_PRG_MIN1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - minuty","",PAR_PRG_MIN1,0,59,3);
            SerwerMDB.setParametrHelp(PAR_PRG_MIN1,"Minuty początku I przedziału czasowego.");

         //=================================================
            PAR_PRG_GODZ2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - godziny",":",PAR_PRG_GODZ2,0,24,3);
            SerwerMDB.setParametrHelp(PAR_PRG_GODZ2,"Godziny końca I przedziału czasowego.");

            PAR_PRG_MIN2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - minuty","",PAR_PRG_MIN2,0,59,3);
            SerwerMDB.setParametrHelp(PAR_PRG_MIN2,"Minuty końca I przedziału czasowego.");

        //=================================================
            PAR_PRG_GODZ3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - godziny",":",PAR_PRG_GODZ3,0,24,3);
            SerwerMDB.setParametrHelp(PAR_PRG_GODZ3,"Godziny początku II przedziału czasowego.");

            PAR_PRG_MIN3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - minuty","",PAR_PRG_MIN3,0,59,3);
            SerwerMDB.setParametrHelp(PAR_PRG_MIN3,"Minuty początku II przedziału czasowego.");

        //=================================================
            PAR_PRG_GODZ4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - godziny",":",PAR_PRG_GODZ4,0,24,3);
            SerwerMDB.setParametrHelp(PAR_PRG_GODZ4,"Godziny końca II przedziału czasowego.");

            PAR_PRG_MIN4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - minuty","",PAR_PRG_MIN4,0,59,3);
            SerwerMDB.setParametrHelp(PAR_PRG_MIN4,"Minuty końca II przedziału czasowego.");

         //=================================================
            PAR_PRG=SerwerMDB.AddParametr(STER,false,true,true,"Program pracy",new int[]{0,1},new String[]{"Ferie","Tygodniowy"},PAR_PRG);
            SerwerMDB.setParametrHelp(PAR_PRG,"Program pracy regulatora.");

            // Shown only while the program register holds 0 (Ferie); range 0 to 90 days.
            PAR_DNI=SerwerMDB.AddParametr(STER,false,true,true,"Czas trwania programu Ferie","dni",PAR_DNI,0,90,0);
            SerwerMDB.setParametrHelp(PAR_DNI,"Ilość dni obowiązywania programu Ferie.");

            // Shown only while the program register holds 2; range 0 to 90 hours.
            PAR_GODZINY=SerwerMDB.AddParametr(STER,false,true,true,"Czas trwania programu Party","godz",PAR_GODZINY,0,90,0);
            SerwerMDB.setParametrHelp(PAR_GODZINY,"Ilość godzin obowiązywania programu Party.");

        // kocioł ==========================================================================================
            PAR_KOT_T_ZAL2ST=SerwerMDB.AddParametr(STER,true,true,true,"MCzas zwłoki w załączeniu II st.","min",PAR_KOT_T_ZAL2ST,0,99,0);
            SerwerMDB.setParametrHelp(PAR_KOT_T_ZAL2ST,"Czas zwłoki w załączeniu II stopnia palnika wyrażony w minutach..");

            PAR_KOT_T_MIN1ST=SerwerMDB.AddParametr(STER,true,true,true,"Min. czas pracy palnika","s",PAR_KOT_T_MIN1ST,1,999,0);
            SerwerMDB.setParametrHelp(PAR_KOT_T_MIN1ST,"Minimalny czas pracy palnika.");

            PAR_KOT_TMINPOW=SerwerMDB.AddParametr(STER,true,true,true,"Minimalna temp. powrotu","°C",PAR_KOT_TMINPOW,5,70,0);
            SerwerMDB.setParametrHelp(PAR_KOT_TMINPOW,"Minimalna temperatura powrotu.");

            PAR_KOT_T_WYLPPOD=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy Ppod","min",PAR_KOT_T_WYLPPOD,1,99,0);
            SerwerMDB.setParametrHelp(PAR_KOT_T_WYLPPOD,"Wybieg pompy podmieszania.");

            // Delay range extends to 9999 s, wider than the 999 of the other boiler timings.
            PAR_KOT_T_ZAMZOK=SerwerMDB.AddParametr(STER,true,true,true,"Zwłoka klapy kotła","s",PAR_KOT_T_ZAMZOK,1,9999,0);

            SerwerMDB.setParametrHelp(PAR_KOT_T_ZAMZOK,"Zwłoka w zamknięciu klapy kotła.");

            PAR_KOT_T_WYLPKOT=SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy Pkot","s",PAR_KOT_T_WYLPKOT,1,9999,0);
            SerwerMDB.setParametrHelp(PAR_KOT_T_WYLPKOT,"Wybieg pompy kotła nadążnego.");

            PAR_KOT_ZMK_TPS=SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika ZMK","s",PAR_KOT_ZMK_TPS,1,999,0);
            SerwerMDB.setParametrHelp(PAR_KOT_ZMK_TPS,"Czas przejścia siłownika ZMK od pełnego otwarcia do całkowitego zamknięcia.");


            // Gain range 0 to 200 with format code 1, the only boiler entry besides the clock-like
            // ones with a nonzero code.
            PAR_KOT_ZMK_KP=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI ZMK","",PAR_KOT_ZMK_KP,0,200,1);
            SerwerMDB.setParametrHelp(PAR_KOT_ZMK_KP,"Wzmocnienie regulatora PI siłownika ZMK.");

            PAR_KOT_ZMK_TI=SerwerMDB.AddParametr(STER,true,true,true,"Czas Ti regulatora PI ZMK","s",PAR_KOT_ZMK_TI,0,999,0);
            SerwerMDB.setParametrHelp(PAR_KOT_ZMK_TI,"Czas całkowania regulatora PI siłownika ZMK.");
        // kaskada ==========================================================================================
            PAR_KAS_NRKOTWIOD=SerwerMDB.AddParametr(STER,true,true,true,"Kocioł wiodący",new int[]{1,2,3},new String[]{"K1","K2","K3"},PAR_KAS_NRKOTWIOD);
            SerwerMDB.setParametrHelp(PAR_KAS_NRKOTWIOD,"Numer kotła wiodącego.");

            PAR_KAS_AUTOZMIANA=SerwerMDB.AddParametr(STER,true,true,true,"Interwał zmiany kotła","godz",PAR_KAS_AUTOZMIANA,1,1000,0);
            SerwerMDB.setParametrHelp(PAR_KAS_AUTOZMIANA,"Interwał automatycznej zmiany kotła wiodącego.");

            // Plain yes/no switch, 0 "NIE" and 1 "TAK".
            PAR_ODSTAW_KOT=SerwerMDB.AddParametr(STER,true,true,true,"Odstaw kocioł nadążny",new int[]{0,1},new String[]{"NIE","TAK"},PAR_ODSTAW_KOT);

          
            SerwerMDB.setParametrHelp(PAR_ODSTAW_KOT,"Odstawienie kotła nadążnego.");

            PAR_KAS_TMAXZAS=SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. zasilania","°C",PAR_KAS_TMAXZAS,5,90,0);
            SerwerMDB.setParametrHelp(PAR_KAS_TMAXZAS,"Maksymalna temperatura zasilania.");

            // PAR_KAS_TMINPOW starts at 0, so its address is written as 4144, the same register
            // PAR_KOT_TMINPOW was registered on.
            PAR_KAS_TMINPOW=SerwerMDB.AddParametr(STER,true,true,true,"Minimalna temp. powrotu","°C",4144,5,70,0);
            SerwerMDB.setParametrHelp(PAR_KAS_TMINPOW,"Minimalna temperatura powrotu.");

            PAR_KAS_T_ZALKOT=SerwerMDB.AddParametr(STER,true,true,true,"Czas blokady kotła","s", PAR_KAS_T_ZALKOT,1,9999,0);
            SerwerMDB.setParametrHelp(PAR_KAS_T_ZALKOT,"Czas blokady załączenia kolejnego kotła w kaskadzie.");

            // Delta range 0 to 100 with format code 1.
            PAR_KAS_DEL_ZAL1ST=SerwerMDB.AddParametr(STER,true,true,true,"Delta załączenia kaskady","°C",PAR_KAS_DEL_ZAL1ST,0,100,1);
            SerwerMDB.setParametrHelp(PAR_KAS_DEL_ZAL1ST,"Różnica temperatur TzadZas-Tzas powodująca załączenie 1 stopnia kotła wiodącego.");

            
            PAR_KAS_KP=SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie Kp","",PAR_KAS_KP,1,200,1);
            SerwerMDB.setParametrHelp(PAR_KAS_KP,"Wzmocnienie regulatora PID kaskady kotłów.");

            PAR_KAS_TI=SerwerMDB.AddParametr(STER,true,true,true,"Czas całkowania Ti","s",PAR_KAS_TI,0,9999,0);
            SerwerMDB.setParametrHelp(PAR_KAS_TI,"Czas całkowania regulatora PID kaskady kotłów.");

            PAR_KAS_TD=SerwerMDB.AddParametr(STER,true,true,true,"Czas różniczkowania Td","s",PAR_KAS_TD,0,9999,0);
            SerwerMDB.setParametrHelp(PAR_KAS_TD,"Czas różniczkowania regulatora PID kaskady kotłów.");

        // LICZNIKI

            LICZ_KOT_ZAL_1ST=SerwerMDB.AddParametr(STER,false,false,true,"Licznik załączeń K1","",LICZ_KOT_ZAL_1STH,LICZ_KOT_ZAL_1ST,0,999999,7);
            LICZ_KOT_ZAL_2ST=SerwerMDB.AddParametr(STER,false,false,true,"Licznik załączeń K2","",LICZ_KOT_ZAL_2STH,LICZ_KOT_ZAL_2ST,0,999999,7);

            // Run-time counters take three addresses, H, hours and minutes, and the handle
            // replaces only the hours field; the H and MIN fields keep their addresses.
            LICZ_KOT_1ST_GODZ=SerwerMDB.AddParametr(STER,false,false,true,"Czas pracy K1-1st","",LICZ_KOT_1ST_H,LICZ_KOT_1ST_GODZ,LICZ_KOT_1ST_MIN,0,99999959,5);
            LICZ_KOT_2ST_GODZ=SerwerMDB.AddParametr(STER,false,false,true,"Czas pracy K1-2st","",LICZ_KOT_2ST_H,LICZ_KOT_2ST_GODZ,LICZ_KOT_2ST_MIN,0,99999959,5);
            LICZ_KOT_3ST_GODZ=SerwerMDB.AddParametr(STER,false,false,true,"Czas pracy K2-1st","",LICZ_KOT_3ST_H,LICZ_KOT_3ST_GODZ,LICZ_KOT_3ST_MIN,0,99999959,5);
            LICZ_KOT_4ST_GODZ=SerwerMDB.AddParametr(STER,false,false,true,"Czas pracy K2-2st","",LICZ_KOT_4ST_H,LICZ_KOT_4ST_GODZ,LICZ_KOT_4ST_MIN,0,99999959,5);
 


        }
        catch(Exception ex){log("ERROR init_parametryMDB");}

    }//koniec init_parametry

    //===========================================================================================
  
    public void init_WizualKomponent()
    {

    }


    //===========================================================================================
    // dodatkowe

    public void init_panele(){

        // One try covers every panel, so an exception stops all later panels and leaves their
        // fields null.
        try{

            // Either branch assigns PanelWizualizacji, so it is never left null when this method
            // reaches it.
            if(!TRYB_BASIC)
            {
                // Constructor index 0 for the visualisation panel in both branches; only the last
                // flag and the title differ.
                PanelWizualizacji=new JParamPanel(0,false,false,"Wizualizacja");
                PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));
                PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));
                PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));

                PanelWizualizacji.setVisible(true);
                PanelWizualizacji.SetNazwa("Układ technologiczny");

                // WizualPanel is given a data file name and an image name, both resolved by
                // WizualPanel itself.
                oknoWizual = new WizualPanel("grafika.dat", "rx910_smart_tech.jpg");
                oknoWizual.setMaximumSize(new Dimension(ROZ_PGRAF_W-15, ROZ_PGRAF_H-40));
                oknoWizual.setMinimumSize(new Dimension(ROZ_PGRAF_W-15, ROZ_PGRAF_H-40));
                oknoWizual.setPreferredSize(new Dimension(ROZ_PGRAF_W-15, ROZ_PGRAF_H-40));

                PanelWizualizacji.add(oknoWizual);


            }
            else
            {
                // Input/output view used when TRYB_BASIC is true.
                PanelWizualizacji=new JParamPanel(0,false,true,"Stan wej/wyj");
                PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));
                PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));
                PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGRAF_W, ROZ_PGRAF_H));

                PanelWizualizacji.setVisible(true);
                PanelWizualizacji.SetNazwa("Stan wejść i wyjść");

                // Each getParametr call takes the handle stored by init_parametryMDB. Temperatures
                // go in the first column, setpoints and inputs in the second, boiler outputs in
                // the third and circuit outputs in the fourth.
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TZEW));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TZAS));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TKOT));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TP1));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TKOT2));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TP2));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TP));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TPI));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TCO1));
                PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TCWU));

                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZSR));
                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZAD_ZAS));
                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_PID_WYS));
                
                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZAD_CO1));
                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_WECT));
                PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_WEFERIE));

                // WY_PCWU and WY_PCT below are separate handles even though both were registered
                // on register 4078.
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_1ST));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_2ST));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_3ST));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_4ST));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PKOT));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PPOD1));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZOK));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZMK));

                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PKOT2));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PPOD2));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZOK2));
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZMK2));
                
                PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PPOD));

                PanelWizualizacji.Kolumna4.add(SerwerMDB.getParametr(WY_PCO1));
                PanelWizualizacji.Kolumna4.add(SerwerMDB.getParametr(WY_ZCO1));
                PanelWizualizacji.Kolumna4.add(SerwerMDB.getParametr(WY_PCWU));
                PanelWizualizacji.Kolumna4.add(SerwerMDB.getParametr(WY_PCCW));
                PanelWizualizacji.Kolumna4.add(SerwerMDB.getParametr(WY_PCT));

            }

            //Zegar
            SMPanelZegarTryb=new JParamPanel(1,false,true,"Tryb");

            SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(PAR_TRYB));
            SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(PAR_TPROGZL));
            SMPanelZegarTryb.Kolumna2.add(SerwerMDB.getParametr(PAR_PRG));
            SMPanelZegarTryb.Kolumna2.add(SerwerMDB.getParametr(PAR_DNI));
            SMPanelZegarTryb.Kolumna2.add(SerwerMDB.getParametr(PAR_GODZINY));

            SMPanelZegarTryb.Kolumna3.add(SerwerMDB.getParametr(GODZINY));
            SMPanelZegarTryb.Kolumna3.add(SerwerMDB.getParametr(MINUTY));
            SMPanelZegarTryb.Kolumna3.add(SerwerMDB.getParametr(DZIEN));

            SMPanelZegarTryb.Kolumna4.add(SerwerMDB.getParametr(D_STAN_ZL));
            SMPanelZegarTryb.Kolumna4.add(SerwerMDB.getParametr(D_LISTA_PRG));

            // panel co =========================================================================
            SMPanelNastawyCO1=new JParamPanel(2,false,true,"Nastawy CO");

            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TEKO));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TKMF));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TFER));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_KRZYWA));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_PRZESKRZ));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TZAD));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TYP));
            SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_PRIOR));

            SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TYPREG));
            SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_T_WYL));
            SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_DELTA));
            SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TMIN));
            SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TMAX));

            SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_TPS));
            SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_WZMOCPI));
            SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_STATUS));

            // panel Ct =========================================================================
            SMPanelNastawyCT=new JParamPanel(3,true,true,"Nastawy CT");

            SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_TZAD));
            SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_T_WYL));
            SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_STATUS));

            // panel cwu =======================================================================
            SMPanelNastawyCWU=new JParamPanel(4,false,true,"Nastawy CWU");

            SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_TEKO));
            SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_TKMF));
            SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZYNF));
            SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZCZAS));
            SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZDNI));

            SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_DELTA));
            SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_HIST));
            SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_T_WYL));
            SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_STATUS));

            // panel ccw =========================================================================
            SMPanelNastawyCCW=new JParamPanel(5,true,true,"Nastawy CCW");

            SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(PAR_CCW_TZAL));
            SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(PAR_CCW_TWYL));

            // panel programów =========================================================================
            SMPanelProgramow=new JProgramPanel(6,"Programy",false,true,PAR_PRG_OBW,PAR_PRG_DZIEN);
            //panel na dwa przedzialy czasowe
            SMPanelProgramow.AddPrzedzial1(PAR_PRG_GODZ1,PAR_PRG_MIN1,PAR_PRG_GODZ2,PAR_PRG_MIN2);
            SMPanelProgramow.AddPrzedzial2(PAR_PRG_GODZ3,PAR_PRG_MIN3,PAR_PRG_GODZ4,PAR_PRG_MIN4);

            // The copy entry reuses PAR_PRG_COPY's handle with its eight labelled values.
            SMPanelProgramow.AddKopiowanie(PAR_PRG_COPY);

            // The boiler panel lists everything in one column; AktualizacjaKomponentow decides per
            // layout which of these are active.
            SMPanelParametryKotla=new JParamPanel(7,true,true,"Param Kotła");

            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_T_ZAL2ST));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_T_MIN1ST));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_TMINPOW));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_T_WYLPPOD));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_T_ZAMZOK));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_T_WYLPKOT));

            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_ZMK_KP));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_ZMK_TI));
            SMPanelParametryKotla.Kolumna1.add(SerwerMDB.getParametr(PAR_KOT_ZMK_TPS));

            // panel parametry kaskady =========================================================
            SMPanelParametryKaskady=new JParamPanel(8,true,true,"Param Kaskady");

            // Cascade entries go in the left column, and the three PID terms in the right.
            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_NRKOTWIOD));
            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_AUTOZMIANA));

            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_ODSTAW_KOT));

            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_TMINPOW));
            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_TMAXZAS));
            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_T_ZALKOT));

            SMPanelParametryKaskady.Kolumna1.add(SerwerMDB.getParametr(PAR_KAS_DEL_ZAL1ST));
            SMPanelParametryKaskady.Kolumna2.add(SerwerMDB.getParametr(PAR_KAS_KP));
            SMPanelParametryKaskady.Kolumna2.add(SerwerMDB.getParametr(PAR_KAS_TI));
            SMPanelParametryKaskady.Kolumna2.add(SerwerMDB.getParametr(PAR_KAS_TD));

                     // panel liczniki    =========================================================
            SMPanelLiczniki=new JParamPanel(9,false,true,"Liczniki");

            // Boiler 1 counters on the left and boiler 2 counters on the right, each with its
            // switch count first.
            SMPanelLiczniki.Kolumna1.add(SerwerMDB.getParametr(LICZ_KOT_ZAL_1ST));
            SMPanelLiczniki.Kolumna1.add(SerwerMDB.getParametr(LICZ_KOT_1ST_GODZ));
            SMPanelLiczniki.Kolumna1.add(SerwerMDB.getParametr(LICZ_KOT_2ST_GODZ));

            SMPanelLiczniki.Kolumna2.add(SerwerMDB.getParametr(LICZ_KOT_ZAL_2ST));
            SMPanelLiczniki.Kolumna2.add(SerwerMDB.getParametr(LICZ_KOT_3ST_GODZ));
            SMPanelLiczniki.Kolumna2.add(SerwerMDB.getParametr(LICZ_KOT_4ST_GODZ));

            // wykres temperatur ==========================================================================
            InitPanelWykresowCzasowych(10);

            InitPanelAwarii(11);
            InitPanelStatusu(12);
        }
        catch(Exception ex){log("ERROR init_panele "+ex);}

    }

    //====================wykresy dobowe=============================================

    public static void InitPanelWykresowCzasowych(int ind){

        try{
            // On failure the field keeps its previous value, which is null the first time.
            PanelWykresowCzasowych=new JWykresCzasowyPanel(ind,false,false,"Wykresy dobowe");


        }
        catch(Exception ex){log("ERROR init_panel_wykresow_czasowych "+ex);}

    }

    //============================================================================
    // TERMOMETRY
    
    public static void InitPanelTermometrow(){

        try{
            // Uses fixed index 11 rather than a parameter.
            PanelCzujnikow = new JWykresPanel(11,false,true,"Temperatury");

            thermoTzew=new JThermometer();
            thermoTzew.addSubtitle("Temp zewnętrzna");
            // "#0.0" shows one decimal place with DecimalFormat's default half-even rounding, so
            // 21.46 displays as "21.5".
            thermoTzew.setValueFormat( new DecimalFormat("#0.0") );
            thermoTzew.setRange(-30.0,50.0);
            thermoTzew.setValueLocation(ThermometerPlot.BULB);
            thermoTzew.setBackground(KOLOR_TLA);
            thermoTzew.setForeground(Color.blue);
            thermoTzew.setOutlinePaint(null);
            thermoTzew.setUnits(ThermometerPlot.UNITS_CELCIUS);

            thermoTzew.setShowValueLines(true);
            // With following turned off, the scale keeps the full -30 to 50 range set above
            // instead of zooming into the band the value falls in.
            thermoTzew.setFollowDataInSubranges(false);
            // The NORMAL, WARNING and CRITICAL subranges are nested bands, each wider than the one
            // before. For example, outdoor has 10 to 29, then 5 to 33, then -10 to 37.
            thermoTzew.setSubrangeInfo(ThermometerPlot.NORMAL,10.0,29.0);
            thermoTzew.setSubrangeInfo(ThermometerPlot.WARNING,5.0,33.0);
            thermoTzew.setSubrangeInfo(ThermometerPlot.CRITICAL,-10.0,37.0);

            thermoTco=new JThermometer();
            thermoTco.addSubtitle("Temp co");
            thermoTco.setValueFormat( new DecimalFormat("#0.0") );
            thermoTco.setRange(-30.0,50.0);
            thermoTco.setValueLocation(ThermometerPlot.BULB);
            thermoTco.setBackground(KOLOR_TLA);
            thermoTco.setForeground(Color.blue);
            thermoTco.setOutlinePaint(null);
            thermoTco.setUnits(ThermometerPlot.UNITS_CELCIUS);

            thermoTco.setShowValueLines(true);
            thermoTco.setFollowDataInSubranges(false);
            // Flow bands: normal 20 to 35, warning 15 to 40, critical 10 to 45.
            thermoTco.setSubrangeInfo(ThermometerPlot.NORMAL,20.0,35.0);
            thermoTco.setSubrangeInfo(ThermometerPlot.WARNING,15.0,40.0);
            thermoTco.setSubrangeInfo(ThermometerPlot.CRITICAL,10.0,45.0);

            thermoTwew=new JThermometer();
            thermoTwew.addSubtitle("Temp wewnętrzna");
            thermoTwew.setValueFormat( new DecimalFormat("#0.0") );
            thermoTwew.setRange(-30.0,50.0);
            thermoTwew.setValueLocation(ThermometerPlot.BULB);

            thermoTwew.setBackground(KOLOR_TLA);
            thermoTwew.setForeground(Color.blue);
            thermoTwew.setOutlinePaint(null);
            thermoTwew.setUnits(ThermometerPlot.UNITS_CELCIUS);

            thermoTwew.setShowValueLines(true);
            thermoTwew.setFollowDataInSubranges(false);
            // Indoor bands: normal 19 to 26, warning 17 to 30, critical 15 to 35.
            thermoTwew.setSubrangeInfo(ThermometerPlot.NORMAL,19.0,26.0);
            thermoTwew.setSubrangeInfo(ThermometerPlot.WARNING,17.0,30.0);
            thermoTwew.setSubrangeInfo(ThermometerPlot.CRITICAL,15.0,35.0);

            // One thermometer per column: outdoor, CO, indoor.
            PanelCzujnikow.Kolumna1.add(thermoTzew);
            PanelCzujnikow.Kolumna2.add(thermoTco);
            PanelCzujnikow.Kolumna3.add(thermoTwew);
            
            log("PanelCzujnikow");
        }
        catch(Exception ex){log("ERROR init_panel_termometrow "+ex);}

    }

    //============================================================================

    public static void InitPanelWykresowSrednich(int ind){

        try{
            // Only built when invoked; OdczytListyTemperaturDB and function 202 of
            // ObslugaFunkcjiDB expect it to exist.
            PanelWykresowSrednich=new JWykresSrednichPanel(ind,false,false,"Średnie");
        }
        catch(Exception ex){log("ERROR init_panel_wykresow_srednich "+ex);}

    }

    //============================================================================

       public static void InitPanelZmianyParametrow(int ind){

        try{
            // Function 208 of ObslugaFunkcjiDB calls AktualizacjaDB on this panel.
            PanelZmianyParametrow=new JZmianyParametrowPanel(ind,true,false,"Odczyt zmian");
        }
        catch(Exception ex){log("ERROR init_panel_wykresow_srednich "+ex);}

    }

       
 //============================================================================

       public static void InitPanelAwarii(int ind){

        try{
            // Function 209 of ObslugaFunkcjiDB calls AktualizacjaDB on this panel.
            PanelAwarii=new JAwariaPanel(ind,true,false,"Odczyt awarii");
        }
        catch(Exception ex){log("ERROR init_panel_wykresow_srednich "+ex);}

    }

       
//===============================================================================
       public static void InitPanelStatusu(int ind){

        try{
            // Built with index 12 by init_panele; AktualizacjaPaneli refreshes it only while it is
            // visible.
            PanelOdczytuStatusu=new JOdczytuStatusPanel(ind,true);
        }
        catch(Exception ex){log("ERROR init_panel_wykresow_srednich "+ex);}

    }
//===============================================================================

    public static String GetNazwaTemperatury2(int index){
        // The index is 1-based. With the list "tzew,tco," and a count of 2, index 1 gives "tzew",
        // 2 gives "tco" and 3 gives "" through this guard. String.split drops the trailing empty
        // piece, so the final comma adds no entry, and index 0 throws
        // ArrayIndexOutOfBoundsException.
        if(index>PanelWykresowCzasowych.LiczbaWczytanychTemperatur) return "";

        return PanelWykresowCzasowych.TemperaturyWykresowCzasowych.split(",")[index-1];
    }

   //===========================================================================================


   public static void OdczytListyTemperatur(){

         try{

            // The table name is built from the type of the controller at STER. Column order
            // matters: OdczytListyTemperaturDB reads the name as column 1 and the archive flag as
            // column 2.
            String Pytanie="SELECT nazwa,archiwizacja FROM rejestry_"+SerwerMDB.STEROWNIKI[STER].Typ;
            // Only queues the command; code 205 matches the function number ObslugaFunkcjiDB
            // dispatches to OdczytListyTemperaturDB.
            SerwerMDB.AddRozkaz(new USERRozkaz(0, 200,205,Pytanie));
                                        
        }catch(Exception ex){log("ERROR OdczytListyTemperatur "+ex);}
        

   }

    /**
     * Keeps each row whose archive flag is 1, lowercases its name and joins the names with a
     * trailing comma. Rows ("TZEW",1), ("TKOT",0), ("TCO",1) give "tzew,tco," and a count of 2.
     * The result set is closed whatever happens, and true is returned once the rows were read and
     * the panels updated.
     */
    public static boolean OdczytListyTemperaturDB()
    {
        int index=0;

        boolean Stat=false;

        String Temperatury="";

        // Room for 256 names; a 257th flagged row throws, the outer catch logs it and the method
        // returns false.
        String temp[]=new String[256];
        try{
            
            LabelStatus.setText("Odczyt listy temperatur...");
            
          
            log("odp...");

            // Reads the shared GLOBAL_CRS. When called through ObslugaFunkcjiDB, the worker
            // already holds its lock.
            while (SerwerMDB.GLOBAL_CRS.next())
            {
                if(SerwerMDB.GLOBAL_CRS.getInt(2)==1)
                {
                    temp[index]=SerwerMDB.GLOBAL_CRS.getString(1).toLowerCase();
                    Temperatury+=temp[index]+",";
                    
                    index++;
                }
            }

            try{
                PanelWykresowCzasowych.LiczbaWczytanychTemperatur=index;
                PanelWykresowCzasowych.TemperaturyWykresowCzasowych=Temperatury;

              // Wrapped on its own, so a failure updating the averages panel is logged without
              // cancelling the result.
              PanelWykresowSrednich.AktualizacjaListy(temp,index);

            }catch(Exception ex){log("error "+ex);}
                
            log("wczytano "+index+" temperatury "+Temperatury);
            // Set before the chart buttons are enabled, so an exception while enabling them is
            // logged but the method still returns true.
            Stat=true;

            PanelWykresowCzasowych.KL_PARAM.setEnabled(true);
            PanelWykresowSrednich.KL_PARAM.setEnabled(true);

        }
        catch(Exception ex){log("ERROR OdczytListyTemperatur "+ex);}

         try{
                // Closed on both success and failure, so the next query starts from a released
                // result set.
                SerwerMDB.GLOBAL_CRS.close(); // zwolnienie zasobów
            }
            catch(Exception ex){}

        log("OdczytListyTemperaturDB "+Stat);

        return Stat;

   }

//===============================================================================

  public static void AktualizacjaProgramow(){
    try{

            // adresy rejestrów godzin przedziałów programu
            SMPanelProgramow.OknoProgramu.setValue(SerwerMDB.getValue(STER,4181), SerwerMDB.getValue(STER,4182),SerwerMDB.getValue(STER,4183),SerwerMDB.getValue(STER,4184));
         
    }catch(Exception ex){log("ERROR AktualizacjaProgramow "+ex);}

  }

//===============================================================================

  public static void AktualizacjaPaneli(){
  try{

      // The status panel is refreshed only while visible; a null panel throws and is only logged.
      if(PanelOdczytuStatusu.isVisible())
      {
        PanelOdczytuStatusu.Aktualizacja(true);
      }


    }catch(Exception ex){log("ERROR AktualizacjaPaneli "+ex);}
  }

//===============================================================================
  public static void AktualizacjaKomponentow(){

        // Reads the configuration registers, which keep their raw addresses because they were
        // never registered, and switches parameter status flags and panel buttons to match. A
        // layout value outside 0 to 3 matches none of the layout blocks, so the statuses those
        // blocks set keep their previous values.
        try{

            log("AktualizacjaKomponentow");
            
            boolean UkladU1=false;
            boolean UkladU2=false;
            boolean UkladU3=false;
            boolean UkladU4=false;

            boolean Kociol1st=false;
            boolean Kociol2st=false;

            boolean CzujnikTzew=false;
            boolean RegPogod=false;
            boolean RegStalo=false;
            boolean RegBrak=false;

            boolean knfCO1=false;
            boolean knfCWU=false;
            boolean knfCCW=false;
            boolean knfCT=false;

           // Any nonzero configuration value counts as configured; 0 means the circuit is absent.
           if(SerwerMDB.getValue(STER,KONF_CO) != 0) knfCO1=true;
           if(SerwerMDB.getValue(STER,KONF_CWU) != 0) knfCWU=true;

           if(SerwerMDB.getValue(STER,KONF_CT) != 0) knfCT=true;           

           if(SerwerMDB.getValue(STER,KONF_CCW) != 0) knfCCW=true;

           // The four layout flags are mutually exclusive: 0 to 3 map to layouts 1 to 4.
           if(SerwerMDB.getValue(STER,KONF_UKLAD) == 0) UkladU1=true;
           if(SerwerMDB.getValue(STER,KONF_UKLAD) == 1) UkladU2=true;
           if(SerwerMDB.getValue(STER,KONF_UKLAD) == 2) UkladU3=true;
           if(SerwerMDB.getValue(STER,KONF_UKLAD) == 3) UkladU4=true;

           // Only Kociol2st is tested later; any value other than 1, including 0, takes the
           // single-stage path.
           if(SerwerMDB.getValue(STER,KONF_KOCIOL) == 0) Kociol1st=true;
           if(SerwerMDB.getValue(STER,KONF_KOCIOL) == 1) Kociol2st=true;


          
            //=====================================
            //=====================================
            //TEMPERATURY

            SerwerMDB.setParametrStatus(R_TZEW,true); // zawsze, niezależnie od trybu
            // Outdoor average temperature is always shown together with the outdoor temperature.
            SerwerMDB.setParametrStatus(R_TZSR,true);

            // Per layout: 1 shows Tzas, Tp, Tpi and the Ppod, ZOK and ZOK2 outputs; 2 shows Tp1,
            // Tp2, ZOK, ZOK2, Ppod1 and Ppod2; 3 shows Tp, Pkot and Pkot2; 4 shows Tp1, Tp2, Pkot,
            // ZMK, Pkot2 and ZMK2. Tzas is on in all four.
            if(UkladU1)
            {
                PanelWizualizacji.SetNazwa("Stan wejść i wyjść - układ 1");
                SerwerMDB.setParametrStatus(R_TZAS,true);
                SerwerMDB.setParametrStatus(R_TP,true);
                SerwerMDB.setParametrStatus(R_TPI,true);
                SerwerMDB.setParametrStatus(R_TP1,false);
                SerwerMDB.setParametrStatus(R_TP2,false);
                // pompy zawory i ppody

                SerwerMDB.setParametrStatus(WY_PPOD,true);
                SerwerMDB.setParametrStatus(WY_ZOK,true);
                SerwerMDB.setParametrStatus(WY_PKOT,false);
                SerwerMDB.setParametrStatus(WY_PPOD1,false);
                SerwerMDB.setParametrStatus(WY_ZMK,false);

                SerwerMDB.setParametrStatus(WY_ZOK2,true);
                SerwerMDB.setParametrStatus(WY_PKOT2,false);
                SerwerMDB.setParametrStatus(WY_PPOD2,false);
                SerwerMDB.setParametrStatus(WY_ZMK2,false);
            }


            // Layout 2 trades the shared Ppod for one mixing pump per boiler.
            if(UkladU2)
            {
                PanelWizualizacji.SetNazwa("Stan wejść i wyjść - układ 2");
                SerwerMDB.setParametrStatus(R_TZAS,true);
                SerwerMDB.setParametrStatus(R_TP,false);
                SerwerMDB.setParametrStatus(R_TPI,false);
                SerwerMDB.setParametrStatus(R_TP1,true);
                SerwerMDB.setParametrStatus(R_TP2,true);

                // pompy zawory i ppody
                SerwerMDB.setParametrStatus(WY_PPOD,false);
                SerwerMDB.setParametrStatus(WY_ZOK,true);
                SerwerMDB.setParametrStatus(WY_PKOT,false);
                SerwerMDB.setParametrStatus(WY_PPOD1,true);
                SerwerMDB.setParametrStatus(WY_ZMK,false);

                SerwerMDB.setParametrStatus(WY_ZOK2,true);
                SerwerMDB.setParametrStatus(WY_PKOT2,false);
                SerwerMDB.setParametrStatus(WY_PPOD2,true);
                SerwerMDB.setParametrStatus(WY_ZMK2,false);
            }

             // Layout 3 drops both flaps and mixing pumps in favour of the boiler pumps.
             if(UkladU3)
            {
                PanelWizualizacji.SetNazwa("Stan wejść i wyjść - układ 3");
                SerwerMDB.setParametrStatus(R_TZAS,true);
                SerwerMDB.setParametrStatus(R_TP,true);
                SerwerMDB.setParametrStatus(R_TPI,false);
                SerwerMDB.setParametrStatus(R_TP1,false);
                SerwerMDB.setParametrStatus(R_TP2,false);

                // pompy zawory i ppody
                SerwerMDB.setParametrStatus(WY_PPOD,false);
                SerwerMDB.setParametrStatus(WY_ZOK,false);
                SerwerMDB.setParametrStatus(WY_PKOT,true);
                SerwerMDB.setParametrStatus(WY_PPOD1,false);
                SerwerMDB.setParametrStatus(WY_ZMK,false);

                SerwerMDB.setParametrStatus(WY_ZOK2,false);
                SerwerMDB.setParametrStatus(WY_PKOT2,true);
                SerwerMDB.setParametrStatus(WY_PPOD2,false);
                SerwerMDB.setParametrStatus(WY_ZMK2,false);
            }

            // Layout 4 is the only one that enables the ZMK valve outputs.
            if(UkladU4)
            {
                PanelWizualizacji.SetNazwa("Stan wejść i wyjść - układ 4");
                SerwerMDB.setParametrStatus(R_TZAS,true);
                SerwerMDB.setParametrStatus(R_TP,false);
                SerwerMDB.setParametrStatus(R_TPI,false);
                SerwerMDB.setParametrStatus(R_TP1,true);
                SerwerMDB.setParametrStatus(R_TP2,true);

                // pompy zawory i ppody
                SerwerMDB.setParametrStatus(WY_PPOD,false);
                SerwerMDB.setParametrStatus(WY_ZOK,false);
                SerwerMDB.setParametrStatus(WY_PKOT,true);
                SerwerMDB.setParametrStatus(WY_PPOD1,false);
                SerwerMDB.setParametrStatus(WY_ZMK,true);

                SerwerMDB.setParametrStatus(WY_ZOK2,false);
                SerwerMDB.setParametrStatus(WY_PKOT2,true);
                SerwerMDB.setParametrStatus(WY_PPOD2,false);
                SerwerMDB.setParametrStatus(WY_ZMK2,true);
            }

             // wyjścia stopni kotłów
            if(Kociol2st)
            {
                SerwerMDB.setParametrStatus(WY_1ST,true);
                SerwerMDB.setParametrStatus(WY_2ST,true);
                SerwerMDB.setParametrStatus(WY_3ST,true);
                SerwerMDB.setParametrStatus(WY_4ST,true);
            }
            else
            {
                 SerwerMDB.setParametrStatus(WY_1ST,true);
                 SerwerMDB.setParametrStatus(WY_2ST,false);
                 SerwerMDB.setParametrStatus(WY_3ST,true);
                 SerwerMDB.setParametrStatus(WY_4ST,false);
            }

            // Second-stage run-time counters and the second-stage delay follow the same two-stage
            // setting.
            if(Kociol2st)
            {
                SerwerMDB.setParametrStatus(LICZ_KOT_2ST_GODZ,true);
                SerwerMDB.setParametrStatus(LICZ_KOT_4ST_GODZ,true);
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAL2ST,true); // czas zwłoki w załączeniu II st.
            }
            else
            {
                SerwerMDB.setParametrStatus(LICZ_KOT_2ST_GODZ,false);
                SerwerMDB.setParametrStatus(LICZ_KOT_4ST_GODZ,false);
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAL2ST,false);
            }
            // PAR_KOT - widoczność parametrów kotła w zależności od układu

            if(UkladU2 || UkladU4) SerwerMDB.setParametrStatus(PAR_KOT_TMINPOW,true);
            else SerwerMDB.setParametrStatus(PAR_KOT_TMINPOW,false);

            // Ppod run-on is shown for layouts 1 and 2, the ones that enable a mixing pump.
            if(UkladU1 || UkladU2) SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPPOD,true);
            else SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPPOD,false);

            // ZAMZOK and WYLPKOT are written more than once. The last write wins: ZAMZOK ends on
            // only for layouts 1 and 2, or when no layout matched, and WYLPKOT takes its final
            // value from the layout 3 or 4 check further down.
            if(UkladU3)
            {
                SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPKOT,true);
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAMZOK,false);
            }
            else{
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAMZOK,true);
            }

            if(UkladU4)
            {
                SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPKOT,true);
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAMZOK,false);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_KP,true);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_TI,true);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_TPS,true);
            }
            else {
                // For every layout except 4, ZAMZOK is switched on unless the layout is 3, which
                // repeats the outcome of the branch above.
                SerwerMDB.setParametrStatus(PAR_KOT_T_ZAMZOK,!UkladU3);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_KP,false);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_TI,false);
                SerwerMDB.setParametrStatus(PAR_KOT_ZMK_TPS,false);
            }

            // Final word on WYLPKOT: on for layouts 3 and 4, off otherwise.
            if(UkladU3 || UkladU4) SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPKOT,true);
            else SerwerMDB.setParametrStatus(PAR_KOT_T_WYLPKOT,false);



            //******************************************************************************

                        // Parametry panelu CO

            if(knfCO1)
            {

               // Makes the CO panel's KL_PARAM visible through its Panele slot; the slot must be
               // filled or this throws and the rest of the update is skipped.
               Panele[SMPanelNastawyCO1.Numer].KL_PARAM.setVisible(true);
                SerwerMDB.setParametrStatus(R_TCO1,true);

                // The CO setpoint reading is shown only in service mode.
                if(TrybSerwis()) SerwerMDB.setParametrStatus(R_TZAD_CO1,true);
                else SerwerMDB.setParametrStatus(R_TZAD_CO1,false);

                SerwerMDB.setParametrStatus(WY_PCO1,true);
                SerwerMDB.setParametrStatus(WY_ZCO1,true);

                // 4107 is the address of the regulation type. 0, weather control, shows the curve
                // and its shift; any other value shows the fixed setpoint instead.
                if(SerwerMDB.getValue(STER,4107) == 0) // regulacja pogodowa
                {
                    SerwerMDB.setParametrStatus(PAR_CO1_KRZYWA,true);
                    SerwerMDB.setParametrStatus(PAR_CO1_PRZESKRZ,true);
                    SerwerMDB.setParametrStatus(PAR_CO1_TZAD,false);
                }

                else{

                    SerwerMDB.setParametrStatus(PAR_CO1_KRZYWA,false);
                    SerwerMDB.setParametrStatus(PAR_CO1_PRZESKRZ,false);
                    SerwerMDB.setParametrStatus(PAR_CO1_TZAD,true);
                }

                // CWU priority only means something when the CWU circuit is configured.
                if(knfCWU) SerwerMDB.setParametrStatus(PAR_CO1_PRIOR,true);
                else SerwerMDB.setParametrStatus(PAR_CO1_PRIOR,false);

            }
            else
            {
                // Only the readings and outputs are turned off here; the PAR_CO1 settings keep
                // whatever status they had.
                Panele[SMPanelNastawyCO1.Numer].KL_PARAM.setVisible(false);

                SerwerMDB.setParametrStatus(R_TCO1,false);
                SerwerMDB.setParametrStatus(WY_PCO1,false);
                SerwerMDB.setParametrStatus(WY_ZCO1,false);
                SerwerMDB.setParametrStatus(R_TZAD_CO1,false);
            }

            // The program panel is needed when any timed circuit, CO, CWU or CCW, is configured.
            if(knfCO1 || knfCWU || knfCCW)  Panele[SMPanelProgramow.Numer].KL_PARAM.setVisible(true);
            else  Panele[SMPanelProgramow.Numer].KL_PARAM.setVisible(false);
            //  Nastawy CT
            if(knfCT)
            {
                // The CT settings button appears only in service mode, while the CT input shows
                // whenever CT is configured.
                if(TrybSerwis()) Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(true);
                else  Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(false);
                SerwerMDB.setParametrStatus(R_WECT,true);
                // Layout 4 hides the CT pump and its run-on.
                if(UkladU4)
                {
                    SerwerMDB.setParametrStatus(WY_PCT,false);
                    SerwerMDB.setParametrStatus(PAR_CT_T_WYL,false);
                }
                else
                {
                    SerwerMDB.setParametrStatus(WY_PCT,true);
                    SerwerMDB.setParametrStatus(PAR_CT_T_WYL,true);
                }
            }
            else
            {
                // PAR_CT_T_WYL is left as it was when CT is not configured.
                Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(false);
                SerwerMDB.setParametrStatus(R_WECT,false);
                SerwerMDB.setParametrStatus(WY_PCT,false);
            }

            // The three status entries are only switched on here; this method never clears them.
            if(TrybSerwis())
            {
                SerwerMDB.setParametrStatus(PAR_CO1_STATUS,true);
                SerwerMDB.setParametrStatus(PAR_CT_STATUS,true);
                SerwerMDB.setParametrStatus(PAR_CWU_STATUS,true);
            }
            
           
         // Nastawy Panelu CWU
            if(knfCWU)
            {
                Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(true);

                // 4124 is the disinfection register. Values 1 (on) and 2 (automatic) show start
                // time and interval, and 0 hides them.
                if(SerwerMDB.getValue(STER,4124) != 0)
                {
                    SerwerMDB.setParametrStatus(PAR_CWU_DEZCZAS,true);
                    SerwerMDB.setParametrStatus(PAR_CWU_DEZDNI,true);
                }
                else
                {
                    SerwerMDB.setParametrStatus(PAR_CWU_DEZCZAS,false);
                    SerwerMDB.setParametrStatus(PAR_CWU_DEZDNI,false);
                }

                // CWU temperature and loading pump follow the CWU configuration, not service mode.
                SerwerMDB.setParametrStatus(R_TCWU,true);
                SerwerMDB.setParametrStatus(WY_PCWU,true);

            }
             else
             {
                 Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(false);
                 SerwerMDB.setParametrStatus(R_TCWU,false);
                 SerwerMDB.setParametrStatus(WY_PCWU,false);
             }

         // Nastawy Panelu CCW
            if(!knfCCW)
            {
                Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(false);
                SerwerMDB.setParametrStatus(WY_PCCW,false);
            }
            else
            {
                if(TrybSerwis()) Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(true);
                else Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(false);
               
                SerwerMDB.setParametrStatus(WY_PCCW,true);
            }



            //-----------------------------------------------------------------------------------------------------------
            
            if(SerwerMDB.getValue(STER,4137) == 0) // program Ferie
            {
                SerwerMDB.setParametrStatus(PAR_DNI,true);
            }
            else{
                SerwerMDB.setParametrStatus(PAR_DNI,false);
            }

            // Value 2 of the same register shows the party length in hours.
            if(SerwerMDB.getValue(STER,4137) == 2) // program Party
            {
                SerwerMDB.setParametrStatus(PAR_GODZINY,true);
            }
            else{
                SerwerMDB.setParametrStatus(PAR_GODZINY,false);
            }

            // Cascade minimum return temperature is shown for layouts 1 and 3, the opposite
            // pairing to the boiler's own minimum.
            if(UkladU1 || UkladU3)
            {
                SerwerMDB.setParametrStatus(PAR_KAS_TMINPOW,true);
            }
            else
            {
                SerwerMDB.setParametrStatus(PAR_KAS_TMINPOW,false);
            }

            AktualizacjaZakresowKomponentow();

       }catch(Exception ex){log("AktualizacjaKomponentow "+ex);}

  }
   //========================================================================================

    public static void AktualizacjaZakresowKomponentow(){

    }

    //========================================================================================

    public static void DodatkoweRozkazy(){

    }

   //========================================================================================

  public static void AktualizacjaWykresow(boolean Odswiez){

      try{

          // Only visible chart panels are refreshed, and Odswiez is passed on unchanged; a null
          // panel throws and is only logged.
          if(PanelWykresowCzasowych.isVisible()) PanelWykresowCzasowych.Aktualizacja(Odswiez);
          if(PanelWykresowSrednich.isVisible()) PanelWykresowSrednich.Aktualizacja(Odswiez);

      }
    catch(Exception ex) {log("ERROR AktualizacjaWykresow(NOWE):\n"+ex);}
  }

  public static void drawWizualPanel(){

    }

  //========================================================================================================
 // serwis metody startu i zatrzymania

    public static  void ZmianaSterownika()
    {
        // Runs in this order: clear the wait flag, stop the system, clear the command queue. Any
        // exception ends the sequence silently, so a failed stop leaves the queue untouched.
        try{
            SerwerMDB.CzekajPoZamknieciuPolaczenia=false;
            SerwerMDB.SystemStop(false);
            SerwerMDB.ClearRozkaz();

        }catch(Exception ex){}
    }
  
//====================================================================================================

 public static void CzyszczenieTermometrow(){

     try{

      // Only when the sensor panel is visible. -99.9 lies below the -30 lower bound of every
      // thermometer. A null panel, if InitPanelTermometrow never ran, throws and is swallowed.
      if( PanelCzujnikow.isVisible())
       {
         thermoTzew.setValue(-99.9);
         thermoTco.setValue(-99.9);
         thermoTwew.setValue(-99.9);
       }
     }catch(Exception ex){}

}
    
 //========================================================================================================

   public void start(){

    }

   //========================================================================================================

   public void stop(){

   }

   //========================================================================================================

   public void destroy(){

        try{
           
            // zamknięcie połączenia TCP
            SerwerMDB.ZamknijPolaczenieTCP=true;

            try{
            // Writes an empty status to stat.dat under KatalogRoboczy after the close flag is set.
            // Its own catch keeps a write failure quiet.
            StatusPlik Info=new StatusPlik(KatalogRoboczy+"stat.dat");
            Info.ZapiszStatus("");
            }catch(Exception ex1){}

            }
            catch(Exception ex){}

   }

   //========================================================================================================

   public static void log(String msg)
   {

        try{

        // Every message is prefixed "MDB Aplet " and goes to standard output; the method is static
        // so worker threads and static methods can call it.
        System.out.println("MDB Aplet "+msg);

        }catch(Exception ex){}

   }

   //========================================================================================================

   public void Status(String stat)
   {

        // Prefixes the text with "Status: " and hands it to the applet's status line.
        showStatus("Status: "+stat);

   }

   //========================================================================================================

   public static boolean ObslugaFunkcjiDB(final int funkcja)
   {

        // Runs one numbered database function on a worker thread and waits up to 30 seconds for
        // it, returning its result or false. Codes 201, 202, 205, 207, 208 and 209 are dispatched;
        // any other code leaves the result false. After the wait the caller always sleeps a
        // further second before returning.
        StatDB=false;
        try{
            log("ObslugaFunkcjiDB");

            // start oczekiwania na zamkniecie bazy
            TimeDB=false;

            // An anonymous thread, so each call starts a fresh worker that reads the final funkcja
            // parameter.
            Thread t=new Thread()
            {
                 public void run() {

                     // The whole function runs while holding GLOBAL_CRS's monitor. If GLOBAL_CRS
                     // is null, the synchronized statement throws outside the inner try, the
                     // thread ends at once and the call returns false.
                     synchronized(SerwerMDB.GLOBAL_CRS){

                         try{

                         log("funkcja "+funkcja);

                         if(funkcja==201) StatDB=PanelWykresowCzasowych.AktualizacjaDB();
                         if(funkcja==202) StatDB=PanelWykresowSrednich.AktualizacjaDB();

                         if(funkcja==205){
                             StatDB=OdczytListyTemperaturDB();
                             // The chart description is refreshed only after the list was read
                             // successfully.
                             if(StatDB) PanelWykresowCzasowych.Opis();
                         }
                          if(funkcja==207){
                         
                               // Saves the file chosen in the chart panel's own chooser;
                               // JFileChooser returns null when nothing has been selected.
                               StatDB=PanelWykresowCzasowych.ZapisCSV_DB(PanelWykresowCzasowych.OknoPliku.getSelectedFile());
                         }

                          if(funkcja==208){
                                StatDB=PanelZmianyParametrow.AktualizacjaDB();
                         }
                          if(funkcja==209){
                                StatDB=PanelAwarii.AktualizacjaDB();
                         }
                         // Set only when no exception occurred; the caller then replaces it with
                         // the thread's liveness after join.
                         TimeDB=true;

                         }catch(Exception ex){log("ERROR ObslugaFunkcjiDB  "+ex);}

                     }

                }
            };

            // Priority 4 is one below Thread.NORM_PRIORITY.
            t.setPriority(4);
            t.start();

            // Returns as soon as the worker ends, or after 30000 ms at most.
            t.join(30000);

            // wynik timera: false, gdy wątek po 30 s nadal pracuje
            TimeDB=!t.isAlive();
            // stan oczekiwania
            if(TimeDB) log("ObslugaFunkcjiDB TimeDB  OK");
            else{

                log("ObslugaFunkcjiDB TimeDB  TIMEOUT");
                
                try {
                // Takes the same lock the worker holds for its whole run, so this close goes ahead
                // only once the worker has left its synchronized block.
                synchronized (SerwerMDB.GLOBAL_CRS) {
                    SerwerMDB.GLOBAL_CRS.close(); // zwolniono z wymuszenia
                }
                } catch (Exception exc) { }

                // On timeout the result is forced to false, whatever the worker wrote.
                StatDB=false;
            }

            log("ObslugaFunkcjiDB "+StatDB);

            // oczekiwanie - w przypadku zamykania bazy po timeoucie lub obsluzonym wyjatku
            try{try{Thread.sleep(1000);
            }catch(Exception ex){}}catch(Exception ex){}

        }catch(Exception ex){}

        return StatDB;
   }

   //========================================================================================================

   public static boolean TrybSerwis()
   {
        // Permission levels 100, 10 and 1 count as service mode; any other value, including 0,
        // does not.
        if(SerwerMDB.UPRAWNIENIA==100) return true;
        if(SerwerMDB.UPRAWNIENIA==10) return true;
        if(SerwerMDB.UPRAWNIENIA==1) return true;
        return false;
   }

   //========================================================================================================

    public static int SEKUNDY=4000;
    /**
     * Register addresses of the controller, mostly consecutive from 4000. Each field that appears
     * on the left of an AddParametr call holds a parameter handle once init_parametryMDB has run.
     * Fields never registered, such as the KONF group, keep their addresses and are read directly
     * with getValue.
     */
    public static int MINUTY=4001;
    public static int GODZINY=4002;
    public static int DZIEN=4003;
    public static int MIESIAC=4004;
    public static int ROK=4005;
    public static int DZIEN_TYG=4006;
    public static int NUMER_STER=4007;
    public static int NR_OBR=4008;
    public static int OBR_ELEM=4009;
    public static int RS_BAJT_IN=4010;
    public static int RS_TIBBO_1=4011;
    public static int RS_TIBBO_2=4012;
    public static int RS_TIBBO_H=4013;
    public static int R_JEZYK=4014;
    public static int VER_DZIEN=4015;
    public static int VER_MIESIAC=4016;
    public static int VER_ROK=4017;
    public static int STATUS=4018;

    public static int WY_PKOT2=4056;
    public static int WY_4ST=4057;
    public static int WY_3ST=4058;
    public static int LICZ_KOT_4ST_H=4059;
    public static int LICZ_KOT_4ST_GODZ=4060;
    public static int LICZ_KOT_4ST_MIN=4061;
    public static int LICZ_KOT_3ST_H=4062;
    public static int LICZ_KOT_3ST_MIN=4063;
    public static int LICZ_KOT_3ST_GODZ=4064;
    public static int R_WEFERIE=4065;
    public static int R_WECT=4066;
    public static int R_TZEW=4067;
    public static int R_TKOT=4068;
    public static int R_TCWU=4069;
    public static int R_TP2=4070;
    public static int R_TKOT2=4071;
    public static int R_TCO1=4072;
    public static int R_TZAS=4073;
    public static int R_TPI=4074;
    public static int R_TP=4075;
    public static int WY_PCO1=4076;
    public static int WY_ZCO1=4077;
    public static int WY_PCWU_PCT=4078;
    public static int WY_PCCW=4079;
    public static int WY_1ST=4080;
    public static int WY_2ST=4081;
    public static int WY_PKOT=4082;
    public static int WY_ZOK=4083;
    public static int WY_PPOD=4084;
    public static int WY_ZMK=4085;
    public static int TEST_PCO1=4086;
    public static int TEST_ZCO1=4087;
    public static int TEST_PCWU=4088;
    public static int TEST_PCCW=4089;
    public static int TEST_PCT=4090;
    public static int TEST_1ST=4091;
    public static int TEST_PKOT_ZOK=4092;
    public static int TEST_PPOD=4093;
    public static int TEST_ZMK=4094;
    public static int TEST_WYJSC=4095;
    public static int TEST_WYJSC_APL=4096;
    public static int TEST_2ST=4097;
    public static int R_TZEW_WYS=4098;
    public static int R_TZSR=4099;
    public static int PAR_CO1_TEKO=4100;
    public static int PAR_CO1_TKMF=4101;
    public static int PAR_CO1_TFER=4102;
    public static int PAR_CO1_KRZYWA=4103;
    public static int PAR_CO1_PRZESKRZ=4104;
    public static int PAR_CO1_TZAD=4105;
    public static int PAR_CO1_TYP=4106;
    public static int PAR_CO1_TYPREG=4107;
    public static int PAR_CO1_REGPOK=4108;
    public static int PAR_CO1_WSPRED=4109;
    public static int PAR_CO1_CZASRED=4110;
    public static int PAR_CO1_T_WYL=4111;
    public static int PAR_CO1_WSPKOR=4112;
    public static int PAR_CO1_DELTA=4113;
    public static int PAR_CO1_TMIN=4114;
    public static int PAR_CO1_TMAX=4115;
    public static int PAR_CO1_TPS=4116;
    public static int PAR_CO1_WZMOCPI=4117;
    public static int PAR_CO1_PRIOR=4118;
    public static int PAR_CO1_STATUS=4119;
    public static int PAR_CO1_NUMER=4120;
    public static int PAR_CO1_ZDS=4121;
    public static int PAR_CWU_TEKO=4122;
    public static int PAR_CWU_TKMF=4123;
    public static int PAR_CWU_DEZYNF=4124;
    public static int PAR_CWU_DEZDNI=4125;
    public static int PAR_CWU_DEZCZAS=4126;
    public static int PAR_CWU_DELTA=4127;
    public static int PAR_CWU_HIST=4128;
    public static int PAR_CWU_T_WYL=4129;
    public static int PAR_CWU_STATUS=4130;
    public static int PAR_CCW_TZAL=4131;
    public static int PAR_CCW_TWYL=4132;
    public static int PAR_CT_TZAD=4133;
    public static int PAR_CT_TMAX=4134;
    public static int PAR_CT_T_WYL=4135;
    public static int PAR_CT_STATUS=4136;
    public static int PAR_PRG=4137;
    public static int PAR_DNI=4138;
    public static int PAR_GODZINY=4139;
    public static int TEST_3ST=4140;
    public static int TEST_4ST=4141;
    public static int PAR_KOT_T_ZAL2ST=4142;
    public static int PAR_KOT_T_MIN1ST=4143;
    public static int PAR_KOT_TMINPOW=4144;
    public static int PAR_KOT_T_WYLPPOD=4145;
    public static int PAR_KOT_T_ZAMZOK=4146;
    public static int PAR_KOT_T_WYLPKOT=4147;
    public static int PAR_KOT_ZMK_KP=4148;
    public static int PAR_KOT_ZMK_TI=4149;
    public static int PAR_KOT_ZMK_TPS=4150;
    public static int PAR_KAS_NRKOTWIOD=4151;
    public static int PAR_KAS_AUTOZMIANA=4152;
    public static int PAR_KAS_TMAXZAS=4153;
    public static int PAR_KAS_T_ZALKOT=4154;
    public static int PAR_KAS_KP=4155;
    public static int PAR_KAS_TI=4156;

    /**
     * The configuration registers read by AktualizacjaKomponentow; none is registered, so they
     * stay raw addresses throughout.
     */
    public static int KONF_UKLAD=4157;
    public static int KONF_ADRES=4158;
    public static int KONF_LICZBAKOT=4159;
    public static int KONF_LICZBAODB=4160;
    public static int KONF_KOCIOL=4161;
    public static int KONF_CO=4162;
    public static int KONF_CWU=4163;
    public static int KONF_CCW=4164;
    public static int KONF_CZUJNIKTWE1=4165;
    public static int KONF_SYGNAL=4166;
    public static int KONF_SYGNALKOM=4167;
    public static int KONF_HASLOLAN=4168;
    public static int R_SLAVE=4169;
    public static int R_MASTER=4170;
    public static int KAL_TZEW=4171;
    public static int KAL_TKOT=4172;
    public static int KAL_TCWU=4173;
    public static int KAL_TP2=4174;
    public static int KAL_TKOT2=4175;
    public static int KAL_TCO1=4176;
    public static int KAL_TZAS=4177;
    public static int KAL_TPI=4178;
    public static int KAL_TP=4179;
    public static int PAR_PRG_DZIEN=4180;
    public static int PAR_PRG_GODZ1=4181;
    public static int PAR_PRG_GODZ2=4182;
    public static int PAR_PRG_GODZ3=4183;
    public static int PAR_PRG_GODZ4=4184;
    public static int PAR_PRG_MIN1=4185;
    public static int PAR_PRG_MIN2=4186;
    public static int PAR_PRG_MIN3=4187;
    public static int PAR_PRG_MIN4=4188;
    public static int PAR_PRG_COPY=4189;
    public static int PAR_PRG_OBW=4190;
    public static int PAR_TRYB=4191;
    public static int PAR_TPROGZL=4192;
    public static int TRYB_LZ=4193;
    public static int TRYB_RA=4194;
    public static int D_STAN_ZL=4195; //wskazanie
    public static int D_LISTA_PRG=4196; //wskazanie
    public static int R_TMAX1=4197;
    public static int RESET_U=4198;
    public static int RESET_S=4199;
    public static int HASLO=4200;
    public static int R_ZDS1_PO_KAL=4201;
    public static int R_TZAD_WE1=4202;
    public static int R_TZAD_CO1=4203;
    public static int R_TZAD_CWU=4204;
    public static int R_TZADANA=4205;
    public static int R_TZAD_ZAS=4206;
    public static int R_TZAD_SLAVE_POSR=4207;
    public static int R_TZAD_SLAVE=4208;
    public static int R_TMIN_SLAVE_POSR=4209;
    public static int R_TMIN_SLAVE=4210;
    public static int R_KAS_ILE_ZAL=4211;
    public static int R_KOT_TMINPOW=4212;
    public static int R_KOT_DNI=4213;
    public static int LICZ_KOT_1ST_MIN=4214;
    public static int LICZ_KOT_1ST_GODZ=4215;
    public static int LICZ_KOT_1ST_H=4216;
    public static int LICZ_KOT_2ST_MIN=4217;
    public static int LICZ_KOT_2ST_GODZ=4218;
    public static int LICZ_KOT_2ST_H=4219;
    public static int LICZ_KOT_ZEROWANIE=4220;
    public static int R_LICZDNIDEZ=4221;
    public static int R_NREKR=4222;
    public static int R_SEL_RS=4223;
    public static int R_KOM_FOX=4224;
    public static int R_KOM_ODB=4225;
    public static int R_KOT_PI=4226;
    public static int ALARM_ZBIORCZY=4227;

    public static int LICZ_MINUTY=4228;
    public static int AKT_DZIEN=4229;
    public static int CZAS_GGMM=4230;
    public static int DZIENBIEZ=4231;
    public static int NR_DNI_TYG=4232;
    public static int LICZ_PRG_ZIMNY=4233;
    public static int KONTR1=4234;
    public static int KONTR2=4235;
    public static int KONTR3=4236;
    /**
     * Address on which R_TZAD_ZAS is registered.
     */
    public static int R_ZADZAS_GRAD=4237;
    public static int PAR_KAS_DEL_ZAL1ST=4238;
    public static int PAR_KAS_TD=4239;
    public static int R_PID_WYS=4240;
    public static int R_WECTRAL=4241;
    /**
     * The switch counters pair with the H registers just after them; both addresses go to
     * AddParametr.
     */
    public static int LICZ_KOT_ZAL_1ST=4242;
    public static int LICZ_KOT_ZAL_1STH=4243;
    public static int LICZ_KOT_ZAL_2ST=4244;
    public static int LICZ_KOT_ZAL_2STH=4245;
    public static int PAR_CWU_SZYBKIE_GRZ=4246;
    public static int TEST_ZMK2P=4247;
    public static int WY_ZMK2=4248;
    public static int TEST_PKOT2_ZOK2=4249;
    public static int PAR_ODSTAW_KOT=4250;
    public static int KONF_CT=4251;
    public static int R_ZAL_1ST=4360;
    public static int R_ZAL_2ST=4361;
    public static int R_ZAL_3ST=4362;
    public static int R_ZAL_4ST=4363;
    public static int R_ZAL_5ST=4364;
    public static int R_ZAL_6ST=4365;
    public static int R_WYL_1ST=4366;
    public static int R_WYL_2ST=4367;
    public static int R_WYL_3ST=4368;
    public static int R_WYL_4ST=4369;
    public static int R_WYL_5ST=4370;
    public static int R_WYL_6ST=4371;
    /**
     * These six fields start with R_WYL_6ST's value, 4371, but init_parametryMDB replaces each
     * with a handle registered on a different address. The starting value only matters if
     * registration stops before reaching them.
     */
    public static int R_TP1=R_WYL_6ST;
    public static int WY_PCWU=R_WYL_6ST;  
    public static int WY_PCT=R_WYL_6ST;
    public static int WY_ZOK2=R_WYL_6ST;
    public static int WY_PPOD1=R_WYL_6ST;
    public static int WY_PPOD2=R_WYL_6ST;


    /**
     * PAR_KAS_TMINPOW starts at 0 and receives its handle when registered on address 4144.
     */
    public static int PAR_TZAD_TZAS_ERR_RS,PAR_KAS_TMINPOW;

    //===========================================================================================
    public static String Kopia_konfig="";

}
