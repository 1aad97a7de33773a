/*
 * Lays out a time-program screen as two equal grid rows: a settings strip with the circuit and day
 * parameters, and the 24-hour WizualProgram view below it. The Add methods append more APParUSER
 * components, looked up by handle from SerwerMDB, to that strip, so they run after construction
 * and take handles returned by AddParametr.
 */
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

//-----------------------------------------------------
// Programy czasowe: obwód, dzień tygodnia, dwa przedziały godziny:minuty, kopiowanie
// programu i obraz 24 godzin (WizualProgram).
public class JProgramPanel extends JParamPanel
{
//-----------------------------------------------------

public WizualProgram OknoProgramu = new WizualProgram();
JPanel Nastawy = new JPanel();

	public JProgramPanel(int NumerPanela, String NazwaPanela, boolean PanelSerwisowy, boolean Kolumny, int ParObwod, int ParDzien)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		// nastawy nad obrazem programu na całą szerokość panelu
		removeAll();
		setLayout(new GridLayout(2, 1, 5, 5));
		Nastawy.setBackground(ApletUSER.KOLOR_TLA);
		// A Swing component has only one parent, so adding a parameter here removes it from any
		// container it was in before.
		Nastawy.add(ApletUSER.SerwerMDB.getParametr(ParObwod));
		Nastawy.add(ApletUSER.SerwerMDB.getParametr(ParDzien));
		add(Nastawy);
		add(OknoProgramu);
	}

	public void AddPrzedzial1(int Godz1, int Min1, int Godz2, int Min2)
	{
		AddPrzedzial("I przedział", Godz1, Min1, Godz2, Min2);
	}

	public void AddPrzedzial2(int Godz1, int Min1, int Godz2, int Min2)
	{
		AddPrzedzial("II przedział", Godz1, Min1, Godz2, Min2);
	}

	/**
	 * One row: caption, start hour and minute, a dash, then end hour and minute, each a separate
	 * parameter handle.
	 */
	void AddPrzedzial(String Opis, int Godz1, int Min1, int Godz2, int Min2)
	{
		JPanel Przedzial = new JPanel();
		Przedzial.setBackground(ApletUSER.KOLOR_TLA);
		JLabel LabelOpis = new JLabel(Opis);
		LabelOpis.setFont(APParUSER.FONT_OPIS_PAR);
		LabelOpis.setForeground(APParUSER.K_OPIS_PAR);
		Przedzial.add(LabelOpis);
		Przedzial.add(ApletUSER.SerwerMDB.getParametr(Godz1));
		Przedzial.add(ApletUSER.SerwerMDB.getParametr(Min1));
		Przedzial.add(new JLabel(" - "));
		Przedzial.add(ApletUSER.SerwerMDB.getParametr(Godz2));
		Przedzial.add(ApletUSER.SerwerMDB.getParametr(Min2));
		Nastawy.add(Przedzial);
	}

	public void AddKopiowanie(int ParKopia)
	{
		Nastawy.add(ApletUSER.SerwerMDB.getParametr(ParKopia));
	}

//-----------------------------------------------------
}//end class JProgramPanel
//-----------------------------------------------------
