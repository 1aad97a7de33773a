/*
 * Shows one controller parameter as a read-only label, a number field or a combo box, followed by
 * a unit label; the constructor picks the widget once from the edit flag and whether a value list
 * was given. Aktualizacja gets the value from the shared register map through Odczyt, formats it
 * with Tekst and puts it into whichever widget exists. Edits go through Zapisz: the text is parsed
 * in display scale, checked against Min and Max, and queued as a register write on
 * ApletUSER.SerwerMDB. Visibility combines the Status flag with the service-mode rule.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//-----------------------------------------------------
// Komponent jednego parametru: opis, wartość w trybie wyświetlania i jednostka.
// Tryb: 0 liczba całkowita, 1 jedno miejsce po przecinku, 3 dwie cyfry, 5 godziny:minuty
// (trzy rejestry), 7 licznik w dwóch rejestrach; lista wartości ma swoje nazwy.
public class APParUSER extends JPanel
{
//-----------------------------------------------------

public static Color K_OPIS_PAR = new Color(0, 51, 153);
/**
 * Shared with JProgramPanel for its interval captions, so changing it restyles both.
 */
public static Font FONT_OPIS_PAR = new Font("Arial", Font.PLAIN, ApletUSER.FONT_PAR_SIZE);

int Ster;
boolean Serwis;
boolean Status = true;
boolean Edycja = false;		// wartość jest właśnie wpisywana
String Opis;
/**
 * One to three register numbers; Odczyt reads and combines all of them, but Zapisz(int) writes
 * only the first.
 */
int Rejestry[];
int Min, Max, Tryb;
/**
 * Parallel to Nazwy: Nazwy[i] names Wartosci[i], so Nazwy must be at least as long or Tekst
 * throws.
 */
int Wartosci[];
String Nazwy[];
int Wartosc;

JLabel Etykieta;			// wartość tylko do odczytu
JTextField Pole;			// liczba do edycji
JComboBox<String> Lista;	// wartość z listy do edycji

	public APParUSER(int ster, boolean serwis, boolean edycja, boolean pokazOpis, String opis, String jednostka,
			int rejestry[], int min, int max, int tryb, int wartosci[], String nazwy[])
	{
		super(new FlowLayout(FlowLayout.LEFT, 3, 2));
		Ster = ster;
		Serwis = serwis;
		Opis = opis;
		Rejestry = rejestry;
		Min = min;
		Max = max;
		Tryb = tryb;
		Wartosci = wartosci;
		Nazwy = nazwy;
		setBackground(ApletUSER.KOLOR_TLA);

		if (pokazOpis)
		{
			JLabel LabelOpis = new JLabel(opis);
			LabelOpis.setFont(FONT_OPIS_PAR);
			LabelOpis.setForeground(K_OPIS_PAR);
			LabelOpis.setPreferredSize(new Dimension(240, 20));
			add(LabelOpis);
			setPreferredSize(new Dimension(250, 50));
		}

		// A value list wins over the number field when editing is on; without edycja a listed
		// value falls through to the label, and Tekst still shows its name there.
		if (edycja && wartosci != null)
		{
			Lista = new JComboBox<String>(nazwy);
			Lista.addActionListener(e -> {
				int i = Lista.getSelectedIndex();
				// Aktualizacja selecting the current value fires this listener too; comparing with
				// Wartosc keeps that from queuing a write.
				if (i >= 0 && Wartosci[i] != Wartosc) Zapisz(Wartosci[i]);
			});
			add(Lista);
		}
		else if (edycja)
		{
			// Two columns for mode 3 (two digits), six for every other mode.
			Pole = new JTextField(tryb == 3 ? 2 : 6);
			Pole.addKeyListener(new KeyAdapter() {
				// Any keystroke marks the field as being edited so Aktualizacja stops overwriting
				// it; losing focus or pressing Enter clears the flag.
				public void keyTyped(KeyEvent e) { Edycja = true; }
			});
			Pole.addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) { Edycja = false; }
			});
			Pole.addActionListener(e -> {
				Edycja = false;
				Zapisz(Pole.getText());
			});
			add(Pole);
		}
		else
		{
			Etykieta = new JLabel("---");
			Etykieta.setFont(ApletUSER.FONT_PAR);
			add(Etykieta);
		}
		add(new JLabel(jednostka));
	}

	// wartość odczytana ze sterownika; licznik w dwóch rejestrach, czas pracy z minutami w trzecim
	int Odczyt()
	{
		int w = ApletUSER.SerwerMDB.getValue(Ster, Rejestry[0]);
		// Example with three registers holding 12, 345 and 7: 12*10000+345 = 120345, then
		// 120345*100+7 = 12034507, which Tekst in mode 5 shows as 120345:07.
		if (Rejestry.length > 1) w = w * 10000 + ApletUSER.SerwerMDB.getValue(Ster, Rejestry[1]);
		if (Rejestry.length > 2) w = w * 100 + ApletUSER.SerwerMDB.getValue(Ster, Rejestry[2]);
		return w;
	}

	String Tekst(int w)
	{
		if (Wartosci != null)
		{
			// A value missing from the list shows as the bare number.
			for (int i = 0; i < Wartosci.length; i++) if (Wartosci[i] == w) return Nazwy[i];
			return "" + w;
		}
		// Mode 1: 215 becomes "21.5"; Locale.ROOT forces a dot whatever the system locale. Mode 5:
		// 830 becomes "8:30".
		if (Tryb == 1) return String.format(Locale.ROOT, "%.1f", w / 10.0);
		if (Tryb == 3) return String.format("%02d", w);
		if (Tryb == 5) return w / 100 + ":" + String.format("%02d", w % 100);
		return "" + w;
	}

	public void Aktualizacja()
	{
		Wartosc = Odczyt();
		// Reapplies visibility on every cycle, so a change of service mode shows or hides the
		// component without an outside call.
		setStatus(Status);
		if (Lista != null)
		{
			// A value not in the list leaves the previous selection in place.
			for (int i = 0; i < Wartosci.length; i++) if (Wartosci[i] == Wartosc) Lista.setSelectedIndex(i);
		}
		else if (Pole != null)
		{
			if (!Edycja) Pole.setText(Tekst(Wartosc));
		}
		else Etykieta.setText(Tekst(Wartosc));
	}

	public void setStatus(boolean status)
	{
		Status = status;
		// Visible only when Status is true and, for a service parameter, service mode is on.
		setVisible(Status && (!Serwis || ApletUSER.TrybSerwis()));
	}

	// wpisana liczba w skali wyświetlania (21.5 to 215 w trybie 1)
	void Zapisz(String tekst)
	{
		int w;
		try {
			// Mode 1 takes a comma or a dot: "21,5" gives 21.5*10 = 215. Every other mode takes
			// whole numbers only, so mode 5 text such as "8:30" is reported as not a number.
			if (Tryb == 1) w = (int) Math.round(Double.parseDouble(tekst.trim().replace(',', '.')) * 10);
			else w = Integer.parseInt(tekst.trim());
		} catch (Exception ex) {
			ApletUSER.LabelStatus.setText(Opis + ": wartość \"" + tekst + "\" nie jest liczbą");
			return;
		}
		// Min and Max are in register scale; the message formats them back with Tekst, so 50 and
		// 300 in mode 1 show as 5.0 .. 30.0.
		if (w < Min || w > Max)
		{
			ApletUSER.LabelStatus.setText(Opis + ": wartość poza zakresem " + Tekst(Min) + " .. " + Tekst(Max));
			return;
		}
		Zapisz(w);
	}

	void Zapisz(int w)
	{
		// Code 6 write to Rejestry[0] only; it is queued here and sent by the USERSystem session
		// loop on its next pass.
		ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(Ster, 6, 0, null, Rejestry[0], w));
		ApletUSER.log("zapis " + Opis + " = " + w);
	}

	public void setToolTipText(String pomoc)
	{
		super.setToolTipText(pomoc);
		// The cast holds for the labels, field and combo box the constructor adds.
		for (Component c : getComponents()) ((JComponent) c).setToolTipText(pomoc);
	}

//-----------------------------------------------------
}//end class APParUSER
//-----------------------------------------------------
