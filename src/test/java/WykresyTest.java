/*
 * Checks the daily time charts and the daily-averages and thermometer panels against the archive
 * table in the server's database. It opens the charts, switches the day, saves a CSV through the
 * file dialog and compares the averages with SQL AVG. Last, it checks that a new login try resets
 * a thermometer. Chart series are polled because they load after the click.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import javax.swing.SwingUtilities;

import org.jfree.data.time.TimeSeries;
import org.junit.Test;

// Daily charts of the chosen day, CSV, averages, thermometers cleared when the session ends.
public class WykresyTest
{
	/**
	 * Returns the first column of the query's first row as a double.
	 */
	static double Baza(String sql) throws Exception
	{
		try (Connection b = DriverManager.getConnection(SerwerLogowania.BAZA)) {
			ResultSet r = b.createStatement().executeQuery(sql);
			r.next();
			return r.getDouble(1);
		}
	}

	/**
	 * Before a series exists, an empty placeholder is returned, so polling sees zero items instead
	 * of an exception.
	 */
	static TimeSeries Seria(JWykresPanel panel, int i) { return panel.Serie.getSeriesCount() > i ? panel.Serie.getSeries(i) : new TimeSeries("-"); }

	@Test
	public void wykresyCsvSrednieTermometry() throws Exception
	{
		Program.Start();
		// Both panels are set up before login, so the session includes them.
		ApletUSER.InitPanelWykresowSrednich(13);
		ApletUSER.InitPanelTermometrow();
		Program.ZalogujDoOdczytu("jan", "jan123");
		JWykresCzasowyPanel dobowe = ApletUSER.PanelWykresowCzasowych;

		Program.NaEDT(() -> { dobowe.KL_PARAM.doClick(); return null; });
		double dzis = Baza("SELECT tzew FROM archiwum WHERE CAST(czas AS DATE)=CURRENT_DATE ORDER BY czas LIMIT 1");
		// Today's chart is ready when the fourth series has 48 points and the first point of
		// series 0 matches the earliest archived tzew for today.
		Program.Czekaj(() -> Seria(dobowe, 3).getItemCount() == 48 && Seria(dobowe, 0).getValue(0).doubleValue() == dzis);
		assertEquals("tcwu", Seria(dobowe, 3).getKey());

		Program.NaEDT(() -> { dobowe.Dzien.setValue(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L)); return null; });
		// The earliest archive row overall is expected to belong to yesterday.
		double wczoraj = Baza("SELECT tzew FROM archiwum ORDER BY czas LIMIT 1");
		Program.Czekaj(() -> Seria(dobowe, 0).getItemCount() == 48 && Seria(dobowe, 0).getValue(0).doubleValue() == wczoraj);

		File csv = File.createTempFile("dzien", ".csv");
		// The temporary file is deleted so that only the program's save can create it again.
		csv.delete();
		// The click opens the file dialog and does not return until it closes, so it is queued
		// instead of waited on.
		SwingUtilities.invokeLater(() -> dobowe.KL_CSV.doClick());
		Program.Czekaj(() -> dobowe.OknoPliku.isShowing());
		Program.NaEDT(() -> { dobowe.OknoPliku.setSelectedFile(csv); dobowe.OknoPliku.approveSelection(); return null; });
		Program.Czekaj(() -> ApletUSER.LabelStatus.getText().equals("Zapisano " + csv));
		List<String> wiersze = Files.readAllLines(csv.toPath());
		assertEquals("czas;tzew;tkot;tco;tcwu", wiersze.get(0));
		// A header line plus 48 data rows gives 49 lines; each row ends with the tcwu value.
		assertEquals(49, wiersze.size());
		assertTrue(wiersze.get(1).endsWith(";" + Seria(dobowe, 3).getValue(0)));
		csv.delete();

		// averages of the chosen archived name, one point a day
		Program.NaEDT(() -> { ApletUSER.Panele[13].KL_PARAM.doClick(); return null; });
		double srednia = Baza("SELECT AVG(tzew) FROM archiwum WHERE CAST(czas AS DATE)=CURRENT_DATE");
		// The averages chart has two daily points; the second must equal today's SQL average
		// within 0.001.
		Program.Czekaj(() -> Seria(ApletUSER.PanelWykresowSrednich, 0).getItemCount() == 2);
		assertEquals(srednia, Seria(ApletUSER.PanelWykresowSrednich, 0).getValue(1).doubleValue(), 0.001);

		// thermometers, cleared when the session ends (a new login try ends it)
		Program.NaEDT(() -> { ApletUSER.Panele[11].KL_PARAM.doClick(); return null; });
		assertSame(ApletUSER.thermoTwew, ApletUSER.Panele[11].Kolumna3.getComponent(1));
		ApletUSER.thermoTzew.setValue(5.0);
		Program.Zaloguj("jan", "zle");
		// The refused login ends the session, which resets the thermometer from 5.0 to -99.9.
		Program.Czekaj(() -> ApletUSER.thermoTzew.getValue().doubleValue() == -99.9);
	}
}
