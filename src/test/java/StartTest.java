import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;

import org.junit.Test;

// The window opens with the login panel and the status bar; closing it closes the connection and writes stat.dat.
public class StartTest
{
	@Test
	public void startIZamkniecie() throws Exception
	{
		File stat = new File("stat.dat");
		stat.delete();
		Program.Start();

		assertEquals(1250, Program.Okno.getWidth());
		assertTrue(Program.NaEDT(() -> ApletUSER.PanelLogowania.isShowing() && ApletUSER.PanelStatusu.isShowing()));
		assertFalse(ApletUSER.PanelGlowny.isVisible());
		for (int i = 0; i <= 12; i++) assertEquals(i, ApletUSER.Panele[i].Numer);
		assertNotNull(Program.Parametr(ApletUSER.LICZ_KOT_4ST_GODZ));
		assertTrue(new File(ApletUSER.KATALOG_ROBOCZY).isDirectory());

		Program.Okno.Aplet.Status("test");
		assertEquals("Status: test", ApletUSER.LabelStatus.getText());

		Program.NaEDT(() -> {
			Program.Okno.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);	// EXIT_ON_CLOSE would end the test's JVM
			Program.Okno.dispatchEvent(new WindowEvent(Program.Okno, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertTrue(ApletUSER.SerwerMDB.ZamknijPolaczenieTCP);
		assertTrue(stat.exists());
		stat.delete();
	}
}
