/*
 * Base for the chart panels: it holds one TimeSeriesCollection that subclasses bind to charts
 * through DodajWykres and fill from query rows through AktualizacjaDB. Subclasses create the
 * series and queue the query; this class only maps rows onto the series that already exist.
 */
import java.awt.Dimension;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeriesCollection;

//-----------------------------------------------------
// Wspólna podstawa paneli wykresów: odświeżana przy pokazaniu panelu.
public class JWykresPanel extends JParamPanel
{
//-----------------------------------------------------

public TimeSeriesCollection Serie = new TimeSeriesCollection();

	public JWykresPanel(int NumerPanela, boolean PanelSerwisowy, boolean Kolumny, String NazwaPanela)
	{
		super(NumerPanela, PanelSerwisowy, Kolumny, NazwaPanela);
		SetWykresType(true);
	}

	void DodajWykres(String Tytul, int Wysokosc)
	{
		// Every chart added here shares Serie, so two charts on one panel show the same lines.
		ChartPanel Wykres = new ChartPanel(ChartFactory.createTimeSeriesChart(Tytul, "Czas", "°C", Serie, true, true, false));
		Wykres.setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W - 20, Wysokosc));
		add(Wykres);
	}

	// wiersze GLOBAL_CRS: czas w pierwszej kolumnie, potem po jednej kolumnie na serię
	public boolean AktualizacjaDB()
	{
		boolean Stat = false;
		CachedRowSet crs = ApletUSER.SerwerMDB.GLOBAL_CRS;
		try {
			// Series are cleared, not removed, so their names stay while the points are replaced.
			for (int i = 0; i < Serie.getSeriesCount(); i++) Serie.getSeries(i).clear();
			while (crs.next())
			{
				Second czas = new Second((Date) crs.getObject(1));
				// addOrUpdate lets a second row with the same second overwrite the point instead
				// of throwing; the column is i+2 because JDBC columns start at 1 and column 1 is
				// the time.
				for (int i = 0; i < Serie.getSeriesCount(); i++) Serie.getSeries(i).addOrUpdate(czas, crs.getDouble(i + 2));
			}
			Stat = true;
		} catch (Exception ex) { ApletUSER.log("ERROR AktualizacjaDB " + Nazwa + " " + ex); }

		try { crs.close(); } catch (Exception ex) {}
		return Stat;
	}

//-----------------------------------------------------
}//end class JWykresPanel
//-----------------------------------------------------
