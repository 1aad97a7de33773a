/*
 * Runs the client side of the logging-server connection on its own thread: run polls the Logowanie
 * flag every 100 ms and starts a Sesja when it is set. A session connects to the first address
 * that answers, sends LOGIN, then once a second sends the queued commands, fetches the
 * controller's register map with ODCZYT and refreshes all registered APParUSER components on the
 * Swing thread. It also owns the parameter registry, whose indices are the handles ApletUSER uses,
 * and the shared CachedRowSet that database commands fill before ApletUSER.ObslugaFunkcjiDB is
 * called.
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;
import javax.swing.SwingUtilities;

//-----------------------------------------------------
// Połączenie z serwerem logowania: logowanie, cykliczny odczyt rejestrów sterownika,
// wysyłanie rozkazów z kolejki (zapis rejestru, zapytanie do bazy) i parametry apletu.
public class USERSystem implements Runnable
{
//-----------------------------------------------------

	public static class Sterownik
	{
		public String Typ = "";
		/**
		 * Register number to last read value; the whole map is replaced after every ODCZYT.
		 */
		public Map<Integer, Integer> Rejestry = new HashMap<Integer, Integer>();
	}

/**
 * Eight slots; a ninth AddSterownik call throws ArrayIndexOutOfBoundsException.
 */
public Sterownik STEROWNIKI[] = new Sterownik[8];
int LiczbaSterownikow = 0;

Vector<APParUSER> Parametry = new Vector<APParUSER>();
/**
 * Filled from the Swing thread and drained by the session thread; Vector's synchronized methods
 * keep each single add or remove consistent.
 */
Vector<USERRozkaz> Rozkazy = new Vector<USERRozkaz>();

// wiersze ostatniego zapytania do bazy; zarazem blokada funkcji bazy
public CachedRowSet GLOBAL_CRS;
public int UPRAWNIENIA = 0;
/**
 * While true, SystemStop waits for the session to drop its socket.
 */
public boolean CzekajPoZamknieciuPolaczenia = true;
public boolean ZamknijPolaczenieTCP = false;

/**
 * volatile because the Swing thread sets these flags and the session thread reads them.
 */
volatile boolean Logowanie = false;
volatile boolean Stop = false;
String Adresy[];
int Port;
Socket Gniazdo;
ObjectOutputStream Wyjscie;
ObjectInputStream Wejscie;

	public USERSystem(String adresy[], int port) throws Exception
	{
		Adresy = adresy;
		Port = port;
		GLOBAL_CRS = RowSetProvider.newFactory().createCachedRowSet();
	}

	public int AddSterownik(int Adres)
	{
		STEROWNIKI[LiczbaSterownikow] = new Sterownik();
		return LiczbaSterownikow++;
	}

	// wartość z listy
	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String Opis, int wartosci[], String nazwy[], int rejestr)
	{
		// Value-list parameter: min, max and mode are 0 and the unit is empty.
		return Dodaj(new APParUSER(ster, serwis, edycja, opis, Opis, "", new int[]{rejestr}, 0, 0, 0, wartosci, nazwy));
	}

	// liczba
	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String Opis, String jednostka, int rejestr, int min, int max, int tryb)
	{
		return Dodaj(new APParUSER(ster, serwis, edycja, opis, Opis, jednostka, new int[]{rejestr}, min, max, tryb, null, null));
	}

	// licznik w dwóch rejestrach
	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String Opis, String jednostka, int rejH, int rejestr, int min, int max, int tryb)
	{
		return Dodaj(new APParUSER(ster, serwis, edycja, opis, Opis, jednostka, new int[]{rejH, rejestr}, min, max, tryb, null, null));
	}

	// czas pracy godziny:minuty w trzech rejestrach
	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String Opis, String jednostka, int rejH, int rejGodz, int rejMin, int min, int max, int tryb)
	{
		return Dodaj(new APParUSER(ster, serwis, edycja, opis, Opis, jednostka, new int[]{rejH, rejGodz, rejMin}, min, max, tryb, null, null));
	}

	int Dodaj(APParUSER Parametr)
	{
		Parametry.add(Parametr);
		// The handle is the index in Parametry; parameters are never removed, so handles stay
		// valid.
		return Parametry.size() - 1;
	}

	public APParUSER getParametr(int uchwyt) { return Parametry.get(uchwyt); }

	public void setParametrHelp(int uchwyt, String pomoc) { Parametry.get(uchwyt).setToolTipText(pomoc); }

	public void setParametrStatus(int uchwyt, boolean status) { Parametry.get(uchwyt).setStatus(status); }

	public int getValue(int ster, int rejestr)
	{
		Integer w = STEROWNIKI[ster].Rejestry.get(rejestr);
		// A register not yet read returns 0, the same as a real zero.
		return w == null ? 0 : w;
	}

	public void AddRozkaz(USERRozkaz rozkaz) { Rozkazy.add(rozkaz); }

	public void ClearRozkaz() { Rozkazy.clear(); }

	// logowanie danymi z ApletUSER (NazwaSterownika, UzytkownikSterownika, HasloUzytkownika)
	public void Zaloguj() { Logowanie = true; }

	public void SystemStop(boolean Ponow)
	{
		Stop = true;
		Logowanie = Ponow;
		// Waits in 100 ms steps, at most 50 times (5 s), until the session's finally block sets
		// Gniazdo to null; with Ponow true the run loop then logs in again.
		for (int i = 0; i < 50 && CzekajPoZamknieciuPolaczenia && Gniazdo != null; i++)
		{
			try { Thread.sleep(100); } catch (Exception ex) {}
		}
	}

	public void run()
	{
		while (true)
		{
			try {
				if (Logowanie)
				{
					// Cleared before Sesja starts, so a login request made during a session starts
					// a new one after it ends.
					Logowanie = false;
					Sesja();
				}
				Thread.sleep(100);
			} catch (Exception ex) { log("ERROR run " + ex); }
		}
	}

	void Sesja()
	{
		Stop = false;
		try {
			for (String adres : Adresy)
			{
				try {
					Gniazdo = new Socket();
					// 5000 ms connect timeout per address; the loop stops at the first address
					// that connects.
					Gniazdo.connect(new InetSocketAddress(adres, Port), 5000);
					break;
				} catch (Exception ex) {
					log("brak połączenia z " + adres + ":" + Port);
					Gniazdo = null;
				}
			}
			if (Gniazdo == null)
			{
				Status("Brak połączenia z serwerem logowania");
				return;
			}
			Wyjscie = new ObjectOutputStream(Gniazdo.getOutputStream());
			// The header is flushed before the input stream is built, because ObjectInputStream
			// blocks until it reads the peer's header; if both sides built input first they would
			// wait on each other.
			Wyjscie.flush();
			Wejscie = new ObjectInputStream(Gniazdo.getInputStream());

			Object odp = Wyslij("LOGIN", ApletUSER.NazwaSterownika, ApletUSER.UzytkownikSterownika, ApletUSER.HasloUzytkownika);
			// A String reply is a rejection reason; otherwise an array holding the permission
			// level and the controller type.
			if (odp instanceof String)
			{
				Status("Logowanie odrzucone: " + odp);
				return;
			}
			UPRAWNIENIA = (Integer) ((Object[]) odp)[0];
			STEROWNIKI[ApletUSER.STER].Typ = (String) ((Object[]) odp)[1];
			// Blocks until the form has switched to the main panel on the event thread, before the
			// temperature list is read and polling begins.
			SwingUtilities.invokeAndWait(() -> ApletUSER.PanelLogowania.Zalogowano());
			ApletUSER.OdczytListyTemperatur();

			while (!Stop && !ZamknijPolaczenieTCP)
			{
				while (!Rozkazy.isEmpty()) Wykonaj(Rozkazy.remove(0));
				// Queued commands go out before the register read in each cycle.
				STEROWNIKI[ApletUSER.STER].Rejestry = (Map<Integer, Integer>) Wyslij("ODCZYT");
				SwingUtilities.invokeAndWait(() -> Aktualizacja());
				Thread.sleep(1000);
			}
		} catch (Exception ex) {
			Status("Utracono połączenie z serwerem: " + ex);
		} finally {
			// Runs on every exit, so SystemStop's wait always ends and the thermometer displays
			// are cleared.
			try { Gniazdo.close(); } catch (Exception ex) {}
			Gniazdo = null;
			ApletUSER.CzyszczenieTermometrow();
		}
	}

	Object Wyslij(Object... rozkaz) throws Exception
	{
		Wyjscie.writeObject(rozkaz);
		Wyjscie.flush();
		// reset clears the stream's back-reference table, so an object sent again is written in
		// full, not as a reference to its first copy.
		Wyjscie.reset();
		return Wejscie.readObject();
	}

	void Wykonaj(USERRozkaz r) throws Exception
	{
		if (r.Kod == 200)
		{
			Object odp = Wyslij("SQL", r.Zapytanie, r.Parametry);
			if (odp instanceof String)
			{
				log("ERROR zapytanie " + r.Funkcja + ": " + odp);
				return;
			}
			// Locks the shared row set while it is refilled; the handler is called after the lock
			// is released.
			synchronized (GLOBAL_CRS) { GLOBAL_CRS.populate((ResultSet) odp); }
			ApletUSER.ObslugaFunkcjiDB(r.Funkcja);
		}
		else
		{
			// Any code other than 200 is taken as a register write: Parametry[0] is the register,
			// Parametry[1] the value.
			Object odp = Wyslij("ZAPIS", r.Parametry[0], r.Parametry[1]);
			if (odp instanceof String) Status("Zapis odrzucony: " + odp);
		}
	}

	// po odczycie rejestrów: wartości parametrów i widoczność komponentów
	void Aktualizacja()
	{
		// Runs on the event thread through invokeAndWait in the session loop.
		for (APParUSER p : Parametry) p.Aktualizacja();
		ApletUSER.AktualizacjaKomponentow();
		ApletUSER.AktualizacjaPaneli();
		ApletUSER.AktualizacjaProgramow();
		ApletUSER.DodatkoweRozkazy();
	}

	void Status(String tekst)
	{
		log(tekst);
		ApletUSER.LabelStatus.setText(tekst);
	}

	private void log(String s)
	{
		ApletUSER.log("USERSystem " + s);
	}

//-----------------------------------------------------
}//end class USERSystem
//-----------------------------------------------------
