/*
 * Plots one day of archived values for this controller, one time series per name in
 * TemperaturyWykresowCzasowych, with a date spinner and a CSV export. The chart refresh and the
 * export build the same SELECT through Zapytanie and differ only in function number, 201 or 207;
 * the rows come back in GLOBAL_CRS and go to the inherited AktualizacjaDB or to ZapisCSV_DB. Opis
 * has to run once the name list is loaded, so the series match the query columns.
 */
import java.io.File;
import java.io.PrintWriter;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;

import org.jfree.data.time.TimeSeries;

//-----------------------------------------------------
// Wykresy dobowe: archiwalne wartości wybranego dnia, po jednej linii na archiwizowaną nazwę.
public class JWykresCzasowyPanel extends JWykresPanel
{
//-----------------------------------------------------

public int LiczbaWczytanychTemperatur = 0;
public String TemperaturyWykresowCzasowych = "";	// np. "tzew,tco,"
public JFileChooser OknoPliku = new JFileChooser();
JSpinner Dzien = new JSpinner(new SpinnerDateModel());
JButton KL_CSV = new JButton("Zapisz CSV");

	public JWykresCzasowyPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		KL_PARAM.setEnabled(false);	// do wczytania listy temperatur

		// SpinnerDateModel starts at the current time, and the shared DataWykresu is set from it
		// at once so a query never runs with it unset.
		ApletUSER.DataWykresu = (Date) Dzien.getValue();
		Dzien.setEditor(new JSpinner.DateEditor(Dzien, "yyyy-MM-dd"));
		Dzien.addChangeListener(e -> {
			ApletUSER.DataWykresu = (Date) Dzien.getValue();
			ApletUSER.AktualizacjaWykresow(true);
		});
		KL_CSV.addActionListener(e -> {
			// Cancelling the dialog queues nothing.
			if (OknoPliku.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) Zapytanie(207);
		});
		add(Dzien);
		add(KL_CSV);
		DodajWykres(null, 510);
	}

	// jedna seria na każdą wczytaną nazwę
	public void Opis()
	{
		Serie.removeAllSeries();
		// The base AktualizacjaDB fills series i from column i+2, so this order must match the
		// column order in TemperaturyWykresowCzasowych.
		for (int i = 1; i <= LiczbaWczytanychTemperatur; i++) Serie.addSeries(new TimeSeries(ApletUSER.GetNazwaTemperatury2(i)));
	}

	public void Aktualizacja(boolean Odswiez)
	{
		Zapytanie(201);
	}

	// wartości wybranego dnia tego sterownika: 201 wykres, 207 plik CSV
	void Zapytanie(int funkcja)
	{
		// Trailing comma dropped: "tzew,tco," becomes "tzew,tco"; an empty list queues nothing.
		String kolumny = TemperaturyWykresowCzasowych.replaceAll(",$", "");
		if (kolumny.isEmpty()) return;
		// CAST(czas AS DATE) selects the whole chosen day; the java.sql.Date built from
		// DataWykresu is compared as a date.
		ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(0, 200, funkcja,
				"SELECT czas," + kolumny + " FROM archiwum WHERE sterownik=? AND CAST(czas AS DATE)=? ORDER BY czas",
				ApletUSER.NazwaSterownika, new java.sql.Date(ApletUSER.DataWykresu.getTime())));
	}

	public boolean ZapisCSV_DB(File plik)
	{
		boolean Stat = false;
		CachedRowSet crs = ApletUSER.SerwerMDB.GLOBAL_CRS;
		try (PrintWriter wy = new PrintWriter(plik, "UTF-8")) {
			int n = crs.getMetaData().getColumnCount();
			// Header line of lowercased column names separated by semicolons; a null field in the
			// rows below prints as "null".
			for (int i = 1; i <= n; i++) wy.print(crs.getMetaData().getColumnName(i).toLowerCase() + (i < n ? ";" : "\n"));
			while (crs.next())
			{
				for (int i = 1; i <= n; i++) wy.print(crs.getString(i) + (i < n ? ";" : "\n"));
			}
			Stat = true;
		} catch (Exception ex) { ApletUSER.log("ERROR ZapisCSV_DB " + ex); }

		try { crs.close(); } catch (Exception ex) {}
		// The status label reports the outcome either way, with the file path.
		ApletUSER.LabelStatus.setText(Stat ? "Zapisano " + plik : "Błąd zapisu " + plik);
		return Stat;
	}

//-----------------------------------------------------
}//end class JWykresCzasowyPanel
//-----------------------------------------------------
