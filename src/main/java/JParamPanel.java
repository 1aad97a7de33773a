/*
 * A fixed-size 1080x570 page panel that registers itself in the shared ApletUSER.Panele array
 * under its number, joins PanelGlowny hidden, and creates a KL_PARAM button that shows it.
 * Pressing that button or calling Wyswietl walks entries 0 to 19 of Panele, making visible each
 * entry whose Numer matches this one and hiding the rest. When WykresType was set through
 * SetWykresType and the page was not already visible, Aktualizacja(true) follows. With Kolumny
 * true the panel also gets a titled border and four equal columns, whose title SetNazwa and
 * AddSterName rewrite.
 */
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

//-----------------------------------------------------
public class JParamPanel extends JPanel
{
//-----------------------------------------------------
	
public JPanel Kolumna1 = new JPanel();
public JPanel Kolumna2 = new JPanel();
public JPanel Kolumna3 = new JPanel();
public JPanel Kolumna4 = new JPanel();
/**
 * The constructor creates and sizes this button but does not add it to this panel.
 */
public JButton KL_PARAM;
/**
 * Index into ApletUSER.Panele and the key the show loop compares, so panels sharing a Numer become
 * visible together.
 */
public int Numer = 0;
public boolean Serwis;
public String Nazwa = "";
/**
 * When true, showing a page that was hidden triggers Aktualizacja(true).
 */
boolean 	WykresType = false;
		
	public JParamPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super();	
 
		Numer 	= NumerPanela;		
		Nazwa = NazwaPanela;		
		Serwis  = PanelSerwisowy;

		// Minimum, preferred and maximum are all equal, so layouts that honor these hints keep the
		// page at 1080x570.
		setMaximumSize(new Dimension(1080,570));
		setMinimumSize(new Dimension(1080,570));
		setPreferredSize(new Dimension(1080,570));

		// Pages start hidden until the button handler or Wyswietl reveals one.
		setVisible(false);
		setBackground(ApletUSER.KOLOR_TLA);		

		if(Kolumny)
		{
			
		// Tytuł panelu	
		setBorder(new TitledBorder(null, Nazwa,  TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ApletUSER.FONT_OPIS, ApletUSER.K_OPIS));

		// 4 Panele pionowe
		setLayout(new GridLayout(1, 4, 5, 5));

			// Each column starts with an empty placeholder panel in the background color.
			Kolumna1.setBackground(ApletUSER.KOLOR_TLA);
			add(Kolumna1);
			JPanel NullPanel1 = new JPanel();
			NullPanel1.setBackground(ApletUSER.KOLOR_TLA);
			Kolumna1.add(NullPanel1);
			
			Kolumna2.setBackground(ApletUSER.KOLOR_TLA);
			add(Kolumna2);
			JPanel NullPanel2 = new JPanel();
			NullPanel2.setBackground(ApletUSER.KOLOR_TLA);
			Kolumna2.add(NullPanel2);

			Kolumna3.setBackground(ApletUSER.KOLOR_TLA);
			add(Kolumna3);
			JPanel NullPanel3 = new JPanel();
			NullPanel3.setBackground(ApletUSER.KOLOR_TLA);
			Kolumna3.add(NullPanel3);


			Kolumna4.setBackground(ApletUSER.KOLOR_TLA);
			add(Kolumna4);
			JPanel NullPanel4 = new JPanel();
			NullPanel4.setBackground(ApletUSER.KOLOR_TLA);
			Kolumna4.add(NullPanel4);

		}
		
		
		// Overwrites whatever was stored at this index; the show loop only looks at indices 0 to
		// 19.
		ApletUSER.Panele[Numer] = this;
		ApletUSER.PanelGlowny.add(ApletUSER.Panele[Numer]);
		
		KL_PARAM = new JButton(Nazwa);
		KL_PARAM.addActionListener(
		 	new java.awt.event.ActionListener() {	
					public void actionPerformed(ActionEvent e)
					{
					// Stays true only when no matching panel was visible before the click, so
					// clicking the page already on screen does not refresh its charts.
					boolean OdswiezWykresy = true;
					// An exception, for example from an empty slot in Panele, ends the loop early
					// and is ignored; the refresh check below still runs.
					try{	
						for (int i = 0; i<20; i++)
						{
							if ( ApletUSER.Panele[i].Numer ==Numer  )
							{
								if (ApletUSER.Panele[i].isVisible()) OdswiezWykresy = false;
								ApletUSER.Panele[i].setVisible(true);
							}	
							else
							{	 
								ApletUSER.Panele[i].setVisible(false);
							}
						}
						
					}catch(Exception x1){;}
						if(WykresType && OdswiezWykresy) Aktualizacja(true); //odswiez wykresy
					} //end actionPerformed
				});//end ActionListener
		
				
		KL_PARAM.setBorder(new TitledBorder(null, "",  TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ApletUSER.FONT_OPIS, ApletUSER.K_OPIS));
		KL_PARAM.setMaximumSize(new Dimension(120,24));
		KL_PARAM.setMinimumSize(new Dimension(120,24));
		KL_PARAM.setPreferredSize(new Dimension(120,24));

	log("init JParamPanel...OK");
	

}// end constructor

/*
 ------------------------------------------------------------------------------
   ----- Metody-----
 ------------------------------------------------------------------------------
*/

	public void SetNazwa(String NazwaPanelu) 
	{
	 	// Only the border title changes; KL_PARAM keeps the text it was created with.
	 	Nazwa = NazwaPanelu;
		setBorder(new TitledBorder(null, Nazwa,  TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ApletUSER.FONT_OPIS, ApletUSER.K_OPIS));
	}
	
	public void AddSterName(String NazwaSterownika) 
	{
	 	// Prefixes the controller name without changing Nazwa, e.g. "A" with Nazwa "Pump" gives "A
	 	// - Pump"; a later SetNazwa drops the prefix.
	 	setBorder(new TitledBorder(null, NazwaSterownika+" - "+Nazwa,  TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ApletUSER.FONT_OPIS, ApletUSER.K_OPIS));
	}

	public void SetWykresType(boolean arg)
	{
		WykresType = arg;
	}

	/**
	 * Empty here; called with true after a hidden page is shown while WykresType is set.
	 */
	public void Aktualizacja(boolean arg)
	{
	}

	/**
	 * Same show-and-refresh logic as the KL_PARAM handler, for use from code.
	 */
	public void Wyswietl()
	{
		boolean OdswiezWykresy = true;
		try{	
			for (int i = 0; i<20; i++)
			{
				if ( ApletUSER.Panele[i].Numer ==Numer  )
				{
					if (ApletUSER.Panele[i].isVisible()) OdswiezWykresy = false;
					ApletUSER.Panele[i].setVisible(true);
				}	
				else
				{	 
					ApletUSER.Panele[i].setVisible(false);
				}
			}
		}
		catch(Exception x1)
		{;}
		if(WykresType && OdswiezWykresy) Aktualizacja(true); //odswiez wykresy
	}

	
	/**
	 * Discards its message, so the constructor's log call has no effect.
	 */
	private void log( String s)
	{
	}
//-----------------------------------------------------
}//end class JParamPanel
//-----------------------------------------------------
