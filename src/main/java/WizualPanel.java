/*
 * Draws a background image stretched over the panel and places APParUSER components at absolute
 * positions with a null layout. Positions come from a text file of name, x and y lines, read from
 * the working directory if it exists there and from the class path otherwise; each name is a
 * static int field of ApletUSER holding a parameter handle, resolved by reflection. The dialog
 * adds or moves one parameter and rewrites the whole file from Komponenty, so from then on the
 * saved file is read instead of the bundled one.
 */
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//-----------------------------------------------------
// Widok graficzny: obraz układu z parametrami w miejscach, które podaje plik komponentów
// (wiersze "POLE_APLETU x y", POLE_APLETU to pole ApletUSER z uchwytem parametru).
public class WizualPanel extends JPanel
{
//-----------------------------------------------------

String Plik;
Image Obraz;
/**
 * LinkedHashMap keeps file order on save; a name placed again keeps its place in the order but
 * takes the new coordinates.
 */
public Map<String, Point> Komponenty = new LinkedHashMap<String, Point>();

	public WizualPanel(String PlikKomponentow, String PlikObrazu)
	{
		// With no layout manager, children keep the bounds Umiesc gives them.
		super(null);
		Plik = PlikKomponentow;
		setBackground(ApletUSER.KOLOR_TLA);
		URL obraz = getClass().getResource("/" + PlikObrazu);
		// Without the image only the background colour is painted.
		if (obraz != null) Obraz = new ImageIcon(obraz).getImage();
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (Obraz != null) g.drawImage(Obraz, 0, 0, getWidth(), getHeight(), this);
	}

	// zapisany plik w katalogu programu, a bez niego plik dostarczony z programem
	public void LadujKomponenty()
	{
		File plik = new File(Plik);
		// If neither source exists the resource stream is null, building the reader throws, and
		// the error is logged.
		try (InputStream we = plik.exists() ? new FileInputStream(plik) : getClass().getResourceAsStream("/" + Plik);
			BufferedReader r = new BufferedReader(new InputStreamReader(we, "UTF-8"))) {
			String linia;
			while ((linia = r.readLine()) != null)
			{
				String p[] = linia.trim().split("\\s+");
				// Lines without exactly three tokens are skipped; a bad number or unknown name
				// throws and ends reading the rest of the file.
				if (p.length == 3) Umiesc(p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
			}
		} catch (Exception ex) { ApletUSER.log("ERROR LadujKomponenty " + ex); }
	}

	// dodaje parametr albo przesuwa już umieszczony
	public void Umiesc(String Nazwa, int x, int y) throws Exception
	{
		// getField finds only public fields, and getInt(null) needs the field to be static.
		APParUSER par = ApletUSER.SerwerMDB.getParametr(ApletUSER.class.getField(Nazwa).getInt(null));
		// Adding a component that is already a child keeps one copy, so placing it again just
		// moves it.
		add(par);
		// The size is the component's preferred size, 250 by 50 when its description is shown.
		par.setBounds(x, y, par.getPreferredSize().width, par.getPreferredSize().height);
		Komponenty.put(Nazwa, new Point(x, y));
		repaint();
	}

	void Zapisz() throws Exception
	{
		try (PrintWriter wy = new PrintWriter(Plik, "UTF-8")) {
			for (Map.Entry<String, Point> k : Komponenty.entrySet()) wy.println(k.getKey() + " " + k.getValue().x + " " + k.getValue().y);
		}
	}

	public void DialogEditPar()
	{
		Okno("Przesuń parametr");
	}

	public void OknoDodawaniaKomponentow()
	{
		Okno("Dodaj parametr");
	}

	void Okno(String Tytul)
	{
		// Both entry points open the same form, each call a new non-modal dialog; only the title
		// differs.
		JDialog Dialog = new JDialog(ApletUSER.Frame, Tytul);
		Dialog.setName(Tytul);
		JTextField Nazwa = new JTextField(15), X = new JTextField(5), Y = new JTextField(5);
		JButton Ok = new JButton("Zapisz");
		Dialog.setLayout(new GridLayout(4, 2, 5, 5));
		Dialog.add(new JLabel("Parametr (pole apletu)"));
		Dialog.add(Nazwa);
		Dialog.add(new JLabel("x"));
		Dialog.add(X);
		Dialog.add(new JLabel("y"));
		Dialog.add(Y);
		Dialog.add(new JLabel(""));
		Dialog.add(Ok);
		Ok.addActionListener(e -> {
			try {
				// Placement comes first; if it throws, the file is not rewritten.
				Umiesc(Nazwa.getText().trim(), Integer.parseInt(X.getText().trim()), Integer.parseInt(Y.getText().trim()));
				Zapisz();
				ApletUSER.LabelStatus.setText("Zapisano " + Plik);
			} catch (Exception ex) { ApletUSER.LabelStatus.setText(Tytul + ": błąd " + ex); }
		});
		Dialog.pack();
		Dialog.setVisible(true);
	}

//-----------------------------------------------------
}//end class WizualPanel
//-----------------------------------------------------
