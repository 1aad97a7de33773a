/*
 * Drives the program as a user would. It starts the login server on its H2 database, launches the
 * program pointed at loopback, logs in through the login panel and types into parameter fields.
 * Each Swing action runs on the EDT through NaEDT. Czekaj polls a condition there until the
 * program has caught up. Register helpers read and change the server's database directly.
 */
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

// Test helper: the stand-in and the program started as the README starts them, and the user's steps.
public class Program
{
	/**
	 * Set by Start to the last RamkaApletu frame found.
	 */
	static RamkaApletu Okno;

	static void Start() throws Exception
	{
		SerwerLogowania.Start("stubs/seed.sql", 9020);
		// The program is pointed at the loopback address where the server listens on port 9020.
		System.setProperty("ADRES_LOG_SER", "127.0.0.1");
		Kasandra.main(new String[0]);
		for (Frame f : Frame.getFrames()) if (f instanceof RamkaApletu) Okno = (RamkaApletu) f;
	}

	static void Zaloguj(String uzytkownik, String haslo) throws Exception
	{
		NaEDT(() -> {
			// Always logs in to the controller Kotlownia1.
			ApletUSER.PanelLogowania.Sterownik.setText("Kotlownia1");
			ApletUSER.PanelLogowania.Uzytkownik.setText(uzytkownik);
			ApletUSER.PanelLogowania.Haslo.setText(haslo);
			ApletUSER.PanelLogowania.Zaloguj.doClick();
			return null;
		});
	}

	static void ZalogujDoOdczytu(String uzytkownik, String haslo) throws Exception
	{
		Zaloguj(uzytkownik, haslo);
		// The login counts as done when the main panel is visible and the time-chart button is
		// enabled.
		Czekaj(() -> ApletUSER.PanelGlowny.isVisible() && ApletUSER.PanelWykresowCzasowych.KL_PARAM.isEnabled());
	}

	static <T> T NaEDT(Callable<T> krok) throws Exception
	{
		FutureTask<T> z = new FutureTask<T>(krok);
		// invokeAndWait runs the task on the EDT and blocks until it ends. It cannot be called
		// from the EDT itself.
		SwingUtilities.invokeAndWait(z);
		// get returns the step's result, or throws an ExecutionException wrapping what the step
		// threw.
		return z.get();
	}

	static void Czekaj(BooleanSupplier warunek) throws Exception
	{
		// 300 tries 100 ms apart give a state about 30 seconds to appear.
		for (int i = 0; i < 300; i++)
		{
			if (NaEDT(() -> warunek.getAsBoolean())) return;
			Thread.sleep(100);
		}
		fail("nie doczekano się stanu");
	}

	// the stand-in's data, as its operator changes it
	static void Sql(String sql) throws Exception
	{
		try (Connection b = DriverManager.getConnection(SerwerLogowania.BAZA)) { b.createStatement().execute(sql); }
	}

	static int Rejestr(int rejestr) throws Exception
	{
		try (Connection b = DriverManager.getConnection(SerwerLogowania.BAZA)) {
			ResultSet r = b.createStatement().executeQuery("SELECT wartosc FROM rejestry WHERE rejestr=" + rejestr);
			// Reads by register number only, for any controller. It returns -1 when no row exists.
			return r.next() ? r.getInt(1) : -1;
		}
	}

	static void CzekajNaRejestr(int rejestr, int wartosc) throws Exception
	{
		Czekaj(() -> {
			// BooleanSupplier cannot throw checked exceptions, so SQL errors are wrapped. The
			// query runs on the EDT, because Czekaj evaluates conditions there.
			try { return Rejestr(rejestr) == wartosc; } catch (Exception ex) { throw new RuntimeException(ex); }
		});
	}

	static void Rejestr(int rejestr, int wartosc) throws Exception
	{
		// Changes the register for every controller row that has it. The program sees the change
		// on its next read.
		Sql("UPDATE rejestry SET wartosc=" + wartosc + " WHERE rejestr=" + rejestr);
	}

	static APParUSER Parametr(int uchwyt)
	{
		return ApletUSER.SerwerMDB.getParametr(uchwyt);
	}

	static String Pokazane(int uchwyt) throws Exception
	{
		return NaEDT(() -> {
			APParUSER p = Parametr(uchwyt);
			// A parameter shows its value in a label if it has one, otherwise in a text field,
			// otherwise as the item selected in its list.
			return p.Etykieta != null ? p.Etykieta.getText() : p.Pole != null ? p.Pole.getText() : (String) p.Lista.getSelectedItem();
		});
	}

	// a value typed into an editable parameter and confirmed with Enter
	static void Wpisz(int uchwyt, String tekst) throws Exception
	{
		NaEDT(() -> {
			Parametr(uchwyt).Pole.setText(tekst);
			// postActionEvent fires the field's action listeners, as Enter would. The call does
			// not wait for the write to reach the server.
			Parametr(uchwyt).Pole.postActionEvent();
			return null;
		});
	}
}
