/*
 * Checks login against the running server in three steps that share one program instance. Names
 * run in ascending order, so a refused login comes first, then a read-only user login, then a
 * service login on top of it.
 */
import static org.junit.Assert.*;

import javax.swing.border.TitledBorder;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// A refused login leaves the login panel up and says why; a good one shows panel 0 with live values.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogowanieTest
{
	/**
	 * Starts the program once for the whole class, so each test sees the state the previous one
	 * left.
	 */
	@BeforeClass
	public static void start() throws Exception { Program.Start(); }

	@Test
	public void logowanie1Odrzucone() throws Exception
	{
		// Zaloguj does not wait, so the refusal message is polled for.
		Program.Zaloguj("jan", "zle");
		Program.Czekaj(() -> ApletUSER.LabelStatus.getText().contains("błędny użytkownik lub hasło"));
		assertTrue(ApletUSER.PanelLogowania.isVisible());
		assertFalse(ApletUSER.PanelGlowny.isVisible());
	}

	@Test
	public void logowanie2Poprawne() throws Exception
	{
		Program.ZalogujDoOdczytu("jan", "jan123");
		assertFalse(ApletUSER.PanelLogowania.isVisible());
		assertTrue(ApletUSER.Panele[0].isVisible() && !ApletUSER.Panele[1].isVisible());
		assertTrue(ApletUSER.PanelKlawiszy.isVisible());
		assertEquals("Kotlownia1 - Nastawy CO", ((TitledBorder) ApletUSER.Panele[2].getBorder()).getTitle());
		// A plain user has permission level 0, and the service user gets 100.
		assertEquals(0, ApletUSER.SerwerMDB.UPRAWNIENIA);
		assertEquals("mr210_kmc", ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].Typ);
		assertEquals(4, ApletUSER.PanelWykresowCzasowych.LiczbaWczytanychTemperatur);
		assertEquals("tkot", ApletUSER.GetNazwaTemperatury2(2));
		// Live values come from a read cycle after login, so the outside temperature label is
		// polled until it reads -5.2.
		Program.Czekaj(() -> "-5.2".equals(Program.Parametr(ApletUSER.R_TZEW).Etykieta.getText()));
		assertFalse(ApletUSER.TrybSerwis());
	}

	@Test
	public void logowanie3Serwisowe() throws Exception
	{
		// Logging in again while a session is open must raise the permission level to 100.
		Program.Zaloguj("serwis", "serwis123");
		Program.Czekaj(() -> ApletUSER.SerwerMDB.UPRAWNIENIA == 100);
		assertTrue(ApletUSER.TrybSerwis());
	}
}
