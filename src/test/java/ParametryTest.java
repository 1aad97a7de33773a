/*
 * Checks how parameters are shown and written, in name order on one shared session. It first
 * checks values and hidden service items as a plain user, then writes that are accepted or refused
 * and a field kept while it is being typed in. Last, it logs in as service and changes
 * configuration registers directly in the database, checking which panels and parameters each
 * value hides.
 */
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// Values and display modes, panel buttons, settings written and refused, clock, counters, configuration.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ParametryTest
{
	/**
	 * Tests run in name order (a, b, c) and depend on each other: c logs in as service on top of
	 * b's session.
	 */
	@BeforeClass
	public static void start() throws Exception
	{
		Program.Start();
		Program.ZalogujDoOdczytu("jan", "jan123");
		// Waiting for the first read makes sure every parameter has a value before test a checks
		// them.
		Program.Czekaj(() -> "-5.2".equals(Program.Parametr(ApletUSER.R_TZEW).Etykieta.getText()));
	}

	@Test
	public void a_wartosciIPrzyciskiUzytkownika() throws Exception
	{
		APParUSER tzew = Program.Parametr(ApletUSER.R_TZEW);
		// The unit label is the parameter's last component.
		assertEquals("°C", ((JLabel) tzew.getComponent(tzew.getComponentCount() - 1)).getText());
		assertEquals("Załączony", Program.Pokazane(ApletUSER.WY_1ST));	// listed value
		assertEquals("Zwarte", Program.Pokazane(ApletUSER.R_WECT));
		assertEquals("18", Program.Pokazane(ApletUSER.PAR_TPROGZL));		// mode 0
		assertEquals("21.5", Program.Pokazane(ApletUSER.PAR_CO1_TKMF));	// mode 1
		assertEquals("14", Program.Pokazane(ApletUSER.GODZINY));			// mode 3
		assertEquals("30", Program.Pokazane(ApletUSER.MINUTY));
		assertEquals("Czwartek", Program.Pokazane(ApletUSER.DZIEN));
		assertEquals("12345", Program.Pokazane(ApletUSER.LICZ_KOT_ZAL_1ST));	// mode 7, two registers
		assertEquals("1234:05", Program.Pokazane(ApletUSER.LICZ_KOT_1ST_GODZ));	// mode 5, three registers
		assertTrue(Program.Parametr(ApletUSER.PAR_TRYB).getToolTipText().startsWith("Tryb pracy regulatora"));

		// user login: no service panels or service parameters
		assertFalse(ApletUSER.Panele[7].KL_PARAM.isVisible());
		assertFalse(Program.Parametr(ApletUSER.PAR_CO1_TYPREG).isVisible());
		// After the click, of panels 0 to 12 only panel 9 is visible.
		Program.NaEDT(() -> { ApletUSER.Panele[9].KL_PARAM.doClick(); return null; });
		for (int i = 0; i <= 12; i++) assertEquals(i == 9, ApletUSER.Panele[i].isVisible());
	}

	@Test
	public void b_zapisIOdmowy() throws Exception
	{
		// A comma is taken as the decimal point: 22,5 is shown as 22.5 and stored as 225 in
		// register 4101.
		Program.Wpisz(ApletUSER.PAR_CO1_TKMF, "22,5");
		Program.Czekaj(() -> Program.Parametr(ApletUSER.PAR_CO1_TKMF).Pole.getText().equals("22.5"));
		assertEquals(225, Program.Rejestr(4101));

		Program.Wpisz(ApletUSER.PAR_CO1_TKMF, "35.1");
		// The range check happens in the Enter handler itself, so the status text is checked
		// without waiting.
		assertTrue(ApletUSER.LabelStatus.getText().contains("poza zakresem 5.0 .. 35.0"));
		Program.Wpisz(ApletUSER.PAR_CO1_TKMF, "abc");
		assertTrue(ApletUSER.LabelStatus.getText().contains("nie jest liczbą"));
		Program.Wpisz(ApletUSER.GODZINY, "7");
		// Hours are shown with two digits, so 7 appears as 07.
		Program.Czekaj(() -> Program.Parametr(ApletUSER.GODZINY).Pole.getText().equals("07"));
		// Register 4101 still holds 225, so the refused values 35.1 and abc were never written.
		assertEquals(225, Program.Rejestr(4101));

		// a value being typed is not overwritten by the read cycle
		JTextField teko = Program.Parametr(ApletUSER.PAR_CO1_TEKO).Pole;
		Program.NaEDT(() -> {
			// Sending a typed key to the field's listeners marks it as being edited before its
			// text changes.
			for (KeyListener k : teko.getKeyListeners()) k.keyTyped(new KeyEvent(teko, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '9'));
			teko.setText("19");
			return null;
		});
		// The sleep gives the read cycle time to run at least once. The field must still show 19
		// after that.
		Thread.sleep(2500);
		assertEquals("19", teko.getText());

		// Choosing Lato in the mode list must write 0 to register 4191.
		Program.NaEDT(() -> { Program.Parametr(ApletUSER.PAR_TRYB).Lista.setSelectedItem("Lato"); return null; });
		Program.CzekajNaRejestr(4191, 0);
	}

	@Test
	public void c_serwisIKonfiguracja() throws Exception
	{
		Program.Zaloguj("serwis", "serwis123");
		// After the service login, panel 7's button and the service parameter become visible.
		Program.Czekaj(() -> ApletUSER.Panele[7].KL_PARAM.isVisible() && Program.Parametr(ApletUSER.PAR_CO1_TYPREG).isVisible());

		// Panel titles number the layouts from 1, while the register holds 0 to 3.
		String uklad[] = {"1", "2", "3", "4"};
		for (int u = 0; u < 4; u++)
		{
			Program.Rejestr(ApletUSER.KONF_UKLAD, u);
			String tytul = "Stan wejść i wyjść - układ " + uklad[u];
			Program.Czekaj(() -> ((TitledBorder) ApletUSER.Panele[0].getBorder()).getTitle().equals(tytul));
			// The ZOK output and its setting show only for layouts 0 and 1; the ZMK output shows
			// only for layout 3.
			assertEquals(u < 2, Program.Parametr(ApletUSER.WY_ZOK).isVisible());
			assertEquals(u < 2, Program.Parametr(ApletUSER.PAR_KOT_T_ZAMZOK).isVisible());
			assertEquals(u == 3, Program.Parametr(ApletUSER.WY_ZMK).isVisible());
		}

		Program.Rejestr(ApletUSER.KONF_CO, 0);
		Program.Rejestr(ApletUSER.KONF_KOCIOL, 0);
		Program.Rejestr(4137, 2);	// PAR_PRG: Party
		// With heating and boiler turned off and program register 4137 set to 2, the checks expect
		// panel 2 and the heating and second-stage items to be hidden. PAR_GODZINY must stay
		// visible and PAR_DNI hidden.
		Program.Czekaj(() -> !ApletUSER.Panele[2].KL_PARAM.isVisible() && !Program.Parametr(ApletUSER.R_TCO1).isVisible()
				&& !Program.Parametr(ApletUSER.WY_2ST).isVisible() && !Program.Parametr(ApletUSER.LICZ_KOT_2ST_GODZ).isVisible()
				&& Program.Parametr(ApletUSER.PAR_GODZINY).isVisible() && !Program.Parametr(ApletUSER.PAR_DNI).isVisible());
		Program.Rejestr(ApletUSER.KONF_CT, 0);
		Program.Rejestr(ApletUSER.KONF_CCW, 0);
		// Turning off CT and CCW hides panels 3 and 5 and the PCCW output, while panel 6 stays.
		Program.Czekaj(() -> !ApletUSER.Panele[3].KL_PARAM.isVisible() && !ApletUSER.Panele[5].KL_PARAM.isVisible()
				&& !Program.Parametr(ApletUSER.WY_PCCW).isVisible() && ApletUSER.Panele[6].KL_PARAM.isVisible());
	}
}
