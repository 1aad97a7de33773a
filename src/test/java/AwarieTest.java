/*
 * Runs the program, logs in as the service user and checks three panels: the fault list, the log
 * of parameter changes and the status description. Each panel is opened by clicking its button on
 * the EDT, and its contents are polled because they arrive from the server.
 */
import static org.junit.Assert.*;

import org.junit.Test;

// Faults of this controller, the log of parameter changes, the status panel.
public class AwarieTest
{
	@Test
	public void awarieZmianyStatus() throws Exception
	{
		Program.Start();
		// Called before logging in, so the change-log panel exists when the session starts.
		ApletUSER.InitPanelZmianyParametrow(13);
		Program.ZalogujDoOdczytu("serwis", "serwis123");

		Program.NaEDT(() -> { ApletUSER.PanelAwarii.KL_PARAM.doClick(); return null; });
		Program.Czekaj(() -> ApletUSER.PanelAwarii.Tabela.getRowCount() == 3);
		assertEquals("Przekroczona temperatura kotła 2", ApletUSER.PanelAwarii.Tabela.getValueAt(0, 1));

		// Writing 17.5 must end with register 4100 holding 175, the value times ten.
		Program.Wpisz(ApletUSER.PAR_CO1_TEKO, "17.5");
		Program.CzekajNaRejestr(4100, 175);
		Program.NaEDT(() -> { ApletUSER.PanelZmianyParametrow.KL_PARAM.doClick(); return null; });
		Program.Czekaj(() -> ApletUSER.PanelZmianyParametrow.Tabela.getRowCount() == 1);
		assertEquals("serwis", ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0, 1));
		// The server records each write with the logged-in user, the register and the value, so
		// this row shows serwis, 4100 and 175.
		assertEquals(4100, ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0, 2));
		assertEquals(175, ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0, 3));

		Program.NaEDT(() -> { ApletUSER.PanelOdczytuStatusu.KL_PARAM.doClick(); return null; });
		Program.Czekaj(() -> ApletUSER.PanelOdczytuStatusu.Opis.getText().contains("Status: 0<br>"));
		assertTrue(ApletUSER.PanelOdczytuStatusu.Opis.getText().contains("Wersja: 16.12.2008"));
		// The STATUS register is changed directly in the database, so the panel only shows 5 after
		// its next read.
		Program.Rejestr(ApletUSER.STATUS, 5);
		Program.Czekaj(() -> ApletUSER.PanelOdczytuStatusu.Opis.getText().contains("Status: 5<br>"));
	}
}
