/*
 * Runs the program with the graphical view and edit mode turned on. It checks that a parameter
 * sits at its position on the picture, and uses the add and move dialogs to change positions. It
 * then checks that the positions are saved to grafika.dat and read back by a fresh WizualPanel.
 */
import static org.junit.Assert.*;

import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Test;

// The graphical view places the parameters of grafika.dat on the picture; edit mode adds and moves one and saves the file.
public class WizualTest
{
	/**
	 * Fills an open dialog found by its component name: content-pane components 1, 3 and 5 get the
	 * parameter name, x and y, and component 7 is clicked. If no window has that name, nothing
	 * happens.
	 */
	static void Okno(String tytul, String pole, int x, int y) throws Exception
	{
		Program.NaEDT(() -> {
			for (Window w : Window.getWindows())
			{
				if (!tytul.equals(w.getName())) continue;
				Container c = ((JDialog) w).getContentPane();
				((JTextField) c.getComponent(1)).setText(pole);
				((JTextField) c.getComponent(3)).setText("" + x);
				((JTextField) c.getComponent(5)).setText("" + y);
				((JButton) c.getComponent(7)).doClick();
			}
			return null;
		});
	}

	@Test
	public void widokGraficznyIEdycja() throws Exception
	{
		File plik = new File("grafika.dat");
		// The file is deleted so that the one read at the end holds only what this run saved.
		plik.delete();
		System.setProperty("ADRES_LOG_SER", "127.0.0.1");	// before ApletUSER is loaded
		// These flags are set before Start so the program builds the graphical view in edit mode.
		ApletUSER.TRYB_BASIC = false;
		ApletUSER.TRYB_EDYCJI_APLIKACJI = true;
		Program.Start();
		Program.ZalogujDoOdczytu("jan", "jan123");

		APParUSER tzew = Program.Parametr(ApletUSER.R_TZEW);
		assertSame(ApletUSER.oknoWizual, tzew.getParent());
		assertEquals(new Point(30, 30), tzew.getLocation());
		// The view starts with 8 placed parameters, one of them R_TZEW at 30,30.
		assertEquals(8, ApletUSER.oknoWizual.Komponenty.size());
		Program.Czekaj(() -> tzew.isShowing() && tzew.Etykieta.getText().equals("-5.2"));

		Okno("Dodaj parametr", "R_TZSR", 600, 300);
		Okno("Przesuń parametr", "R_TZEW", 50, 60);
		assertSame(ApletUSER.oknoWizual, Program.Parametr(ApletUSER.R_TZSR).getParent());
		assertEquals(new Point(50, 60), tzew.getLocation());
		List<String> linie = Files.readAllLines(plik.toPath());
		// Each saved line holds a name, x and y separated by single spaces.
		assertTrue(linie.contains("R_TZSR 600 300") && linie.contains("R_TZEW 50 60"));

		// the next start reads the saved file
		WizualPanel nowy = Program.NaEDT(() -> new WizualPanel("grafika.dat", "rx910_smart_tech.jpg"));
		// The panel is built and loaded on the EDT, as Swing components should be.
		Program.NaEDT(() -> { nowy.LadujKomponenty(); return null; });
		assertEquals(new Point(600, 300), nowy.Komponenty.get("R_TZSR"));
		assertEquals(new Point(50, 60), nowy.Komponenty.get("R_TZEW"));
		plik.delete();
	}
}
