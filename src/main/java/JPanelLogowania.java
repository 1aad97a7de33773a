/*
 * Collects the controller name, user and password; the button copies them into ApletUSER statics
 * and raises the login flag that the USERSystem thread polls. When that thread gets an accepted
 * login it calls Zalogowano on the event thread, which hides this form, gives every registered
 * panel the controller name and shows the main panel with its key column and panel 0.
 */
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

//-----------------------------------------------------
// Panel pokazywany na starcie: nazwa sterownika, użytkownik i hasło.
public class JPanelLogowania extends JPanel
{
//-----------------------------------------------------

public JTextField Sterownik = new JTextField(15);
public JTextField Uzytkownik = new JTextField(15);
public JPasswordField Haslo = new JPasswordField(15);
public JButton Zaloguj = new JButton("Zaloguj");

	public JPanelLogowania()
	{
		super(new GridBagLayout());
		setPreferredSize(new Dimension(ApletUSER.ROZ_PSTAT_W, ApletUSER.ROZ_PGL_H));
		setBackground(ApletUSER.KOLOR_TLA);

		// Four rows of label and field pairs; the blank label keeps the button in the right-hand
		// column.
		JPanel Pola = new JPanel(new GridLayout(4, 2, 5, 5));
		Pola.setBorder(new TitledBorder(null, "Logowanie", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, ApletUSER.FONT_OPIS, ApletUSER.K_OPIS));
		Pola.setBackground(ApletUSER.KOLOR_TLA);
		Pola.add(new JLabel("Sterownik"));
		Pola.add(Sterownik);
		Pola.add(new JLabel("Użytkownik"));
		Pola.add(Uzytkownik);
		Pola.add(new JLabel("Hasło"));
		Pola.add(Haslo);
		Pola.add(new JLabel(""));
		Pola.add(Zaloguj);
		add(Pola);

		Zaloguj.addActionListener(e -> {
			// nowa próba kończy poprzednią sesję
			ApletUSER.ZmianaSterownika();
			ApletUSER.NazwaSterownika = Sterownik.getText();
			ApletUSER.UzytkownikSterownika = Uzytkownik.getText();
			ApletUSER.HasloUzytkownika = new String(Haslo.getPassword());
			ApletUSER.LabelStatus.setText("Logowanie do " + ApletUSER.NazwaSterownika + "...");
			// Only sets a flag; the connection and credential check happen later on the USERSystem
			// thread, so this handler returns at once.
			ApletUSER.SerwerMDB.Zaloguj();
		});
	}

	// po poprawnym logowaniu: panel główny z panelem 0 i klawisze paneli
	public void Zalogowano()
	{
		setVisible(false);
		for (JParamPanel p : ApletUSER.Panele) if (p != null) p.AddSterName(ApletUSER.NazwaSterownika);
		ApletUSER.PanelGlowny.setVisible(true);
		// Keys are rebuilt before panel 0 is shown; Panele[0] must be registered or this throws.
		ApletUSER.PanelKlawiszy.Aktualizacja();
		ApletUSER.Panele[0].Wyswietl();
		ApletUSER.LabelStatus.setText("Zalogowano do " + ApletUSER.NazwaSterownika);
	}

//-----------------------------------------------------
}//end class JPanelLogowania
//-----------------------------------------------------
