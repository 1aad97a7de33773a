//-----------------------------------------------------
// Rozkaz w kolejce USERSystem: Kod 200 to zapytanie do bazy serwera (wiersze wracają w
// GLOBAL_CRS, potem ApletUSER.ObslugaFunkcjiDB(Funkcja)); Kod 6 to zapis rejestru sterownika
// (Parametry: rejestr, wartość).
public class USERRozkaz
{
//-----------------------------------------------------

public int Sterownik;
public int Kod;
public int Funkcja;
public String Zapytanie;
public Object[] Parametry;

	public USERRozkaz(int sterownik, int kod, int funkcja, String zapytanie, Object... parametry)
	{
		Sterownik = sterownik;
		Kod = kod;
		Funkcja = funkcja;
		Zapytanie = zapytanie;
		Parametry = parametry;
	}

//-----------------------------------------------------
}//end class USERRozkaz
//-----------------------------------------------------
