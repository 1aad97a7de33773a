// STAND-IN, not the real thing: a small replacement for the login server (port 9020) and the
// boiler-room controller behind it, for running and testing the program. It checks logins,
// keeps the controller's registers in an in-memory H2 database (reads return them, writes store
// them and are recorded as parameter changes) and answers the program's SQL from that database.
// Start: java SerwerLogowania [seed.sql] [port]   (defaults: stubs/seed.sql, 9020, loopback only)
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.h2.tools.RunScript;

public class SerwerLogowania implements Runnable
{
	static final String BAZA = "jdbc:h2:mem:serwer;DB_CLOSE_DELAY=-1";

	public static void main(String[] args) throws Exception
	{
		Start(args.length > 0 ? args[0] : "stubs/seed.sql", args.length > 1 ? Integer.parseInt(args[1]) : 9020);
		System.out.println("SerwerLogowania: 127.0.0.1:" + (args.length > 1 ? args[1] : "9020"));
	}

	public static ServerSocket Start(String seed, int port) throws Exception
	{
		try (Connection b = DriverManager.getConnection(BAZA); FileReader r = new FileReader(seed, java.nio.charset.StandardCharsets.UTF_8)) {
			RunScript.execute(b, r);
		}
		ServerSocket serwer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		new Thread(() -> {
			try {
				while (true) new Thread(new SerwerLogowania(serwer.accept())).start();
			} catch (Exception ex) { }
		}).start();
		return serwer;
	}

	Socket Klient;
	Connection Baza;
	String Sterownik, Uzytkownik;	// po zalogowaniu

	SerwerLogowania(Socket klient) { Klient = klient; }

	public void run()
	{
		try (Socket k = Klient; Connection b = DriverManager.getConnection(BAZA)) {
			Baza = b;
			ObjectOutputStream wy = new ObjectOutputStream(k.getOutputStream());
			wy.flush();
			ObjectInputStream we = new ObjectInputStream(k.getInputStream());
			while (true)
			{
				Object[] rozkaz = (Object[]) we.readObject();
				Object odp;
				try { odp = Rozkaz(rozkaz); } catch (Exception ex) { odp = "" + ex.getMessage(); }
				wy.writeObject(odp);
				wy.flush();
				wy.reset();
			}
		} catch (Exception ex) { }	// klient się rozłączył
	}

	// LOGIN sterownik użytkownik hasło -> {uprawnienia, typ} | ODCZYT -> rejestr:wartość
	// | ZAPIS rejestr wartość -> true | SQL zapytanie parametry -> wiersze; błąd -> tekst
	Object Rozkaz(Object[] r) throws Exception
	{
		if (r[0].equals("LOGIN"))
		{
			ResultSet s = Zapytanie("SELECT typ FROM sterowniki WHERE nazwa=?", r[1]);
			if (!s.next()) return "nieznany sterownik " + r[1];
			String typ = s.getString(1);
			ResultSet u = Zapytanie("SELECT uprawnienia FROM uzytkownicy WHERE login=? AND haslo=?", r[2], r[3]);
			if (!u.next()) return "błędny użytkownik lub hasło";
			Sterownik = (String) r[1];
			Uzytkownik = (String) r[2];
			return new Object[]{u.getInt(1), typ};
		}
		if (Sterownik == null) return "brak logowania";
		if (r[0].equals("ODCZYT"))
		{
			HashMap<Integer, Integer> rejestry = new HashMap<Integer, Integer>();
			ResultSet s = Zapytanie("SELECT rejestr,wartosc FROM rejestry WHERE sterownik=?", Sterownik);
			while (s.next()) rejestry.put(s.getInt(1), s.getInt(2));
			return rejestry;
		}
		if (r[0].equals("ZAPIS"))
		{
			Przygotuj("MERGE INTO rejestry KEY(sterownik,rejestr) VALUES(?,?,?)", Sterownik, r[1], r[2]).executeUpdate();
			Przygotuj("INSERT INTO zmiany VALUES(?,CURRENT_TIMESTAMP,?,?,?)", Sterownik, Uzytkownik, r[1], r[2]).executeUpdate();
			return true;
		}
		CachedRowSet wiersze = RowSetProvider.newFactory().createCachedRowSet();
		wiersze.populate(Zapytanie((String) r[1], (Object[]) r[2]));
		return wiersze;
	}

	ResultSet Zapytanie(String sql, Object... parametry) throws Exception
	{
		return Przygotuj(sql, parametry).executeQuery();
	}

	PreparedStatement Przygotuj(String sql, Object... parametry) throws Exception
	{
		PreparedStatement s = Baza.prepareStatement(sql);
		for (int i = 0; i < parametry.length; i++) s.setObject(i + 1, parametry[i]);
		return s;
	}
}
