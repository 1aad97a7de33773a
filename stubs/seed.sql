-- Seed data of the login-server stand-in (SerwerLogowania.java): one controller, its users,
-- its register values, the archived registers, two days of archived values and some faults.
CREATE TABLE sterowniki(nazwa VARCHAR(40) PRIMARY KEY, typ VARCHAR(40));
INSERT INTO sterowniki VALUES('Kotlownia1', 'mr210_kmc');

-- uprawnienia: 0 użytkownik, 1/10/100 serwis
CREATE TABLE uzytkownicy(login VARCHAR(40) PRIMARY KEY, haslo VARCHAR(40), uprawnienia INT);
INSERT INTO uzytkownicy VALUES('jan', 'jan123', 0), ('serwis', 'serwis123', 100);

-- rejestry sterownika; temperatury w dziesiątych częściach °C, liczniki: wysoki rejestr to dziesiątki tysięcy
CREATE TABLE rejestry(sterownik VARCHAR(40), rejestr INT, wartosc INT, PRIMARY KEY(sterownik, rejestr));
INSERT INTO rejestry SELECT 'Kotlownia1', R, W FROM (VALUES
 (4001,30),(4002,14),(4006,3),(4007,1),(4015,16),(4016,12),(4017,2008),(4018,0),
 (4056,1),(4057,0),(4058,1),(4065,0),(4066,1),(4068,684),(4069,498),(4070,410),(4071,612),(4072,452),
 (4073,652),(4074,401),(4075,420),(4076,1),(4077,1),(4078,0),(4079,1),(4080,1),(4081,0),(4082,1),
 (4083,1),(4084,1),(4085,0),(4098,-52),(4099,-31),
 (4100,180),(4101,215),(4102,120),(4103,8),(4104,0),(4105,500),(4106,0),(4107,0),(4111,5),(4113,5),
 (4114,20),(4115,75),(4116,120),(4117,5),(4118,1),(4119,1),
 (4122,40),(4123,55),(4124,0),(4125,7),(4126,2),(4127,10),(4128,5),(4129,3),(4130,1),(4131,120),(4132,15),
 (4133,60),(4135,5),(4136,1),(4137,1),(4138,0),(4139,0),
 (4142,5),(4143,120),(4144,40),(4145,5),(4146,60),(4147,120),(4148,20),(4149,60),(4150,120),
 (4151,1),(4152,168),(4153,85),(4154,300),(4155,15),(4156,120),(4238,50),(4239,0),(4250,0),
 (4157,0),(4161,1),(4162,1),(4163,1),(4164,1),(4251,1),
 (4180,0),(4181,5),(4182,9),(4183,17),(4184,20),(4185,0),(4186,0),(4187,0),(4188,0),(4189,7),(4190,0),
 (4191,2),(4192,18),(4195,3),(4196,1),(4203,460),(4227,0),(4237,650),(4240,37),(4248,0),
 (4242,2345),(4243,1),(4244,987),(4245,0),(4214,5),(4215,1234),(4216,0),(4217,30),(4218,456),(4219,0),
 (4062,0),(4064,2100),(4063,45),(4059,0),(4060,300),(4061,10)
) AS T(R, W);

-- rejestry archiwizowane dla typu sterownika
CREATE TABLE rejestry_mr210_kmc(nazwa VARCHAR(40), archiwizacja INT);
INSERT INTO rejestry_mr210_kmc VALUES('Tzew', 1), ('Tkot', 1), ('Tco', 1), ('Tcwu', 1), ('Tp', 0);

-- wartości archiwalne co 30 minut: wczoraj i dziś
CREATE TABLE archiwum(sterownik VARCHAR(40), czas TIMESTAMP, tzew DOUBLE PRECISION, tkot DOUBLE PRECISION, tco DOUBLE PRECISION, tcwu DOUBLE PRECISION);
INSERT INTO archiwum SELECT 'Kotlownia1', DATEADD('MINUTE', X * 30, CAST(DATEADD('DAY', -1, CURRENT_DATE) AS TIMESTAMP)),
 ROUND(-3 + 4 * SIN(X / 7.6) - X / 24.0, 1), ROUND(65 + 5 * SIN(X / 3.0), 1), ROUND(45 + 3 * COS(X / 6.0), 1),
 ROUND(50 + 2 * SIN(X / 4.0), 1) FROM SYSTEM_RANGE(0, 95);

CREATE TABLE awarie(sterownik VARCHAR(40), czas TIMESTAMP, opis VARCHAR(200));
INSERT INTO awarie VALUES
 ('Kotlownia1', DATEADD('HOUR', -30, CURRENT_TIMESTAMP), 'Awaria czujnika temperatury zewnętrznej'),
 ('Kotlownia1', DATEADD('HOUR', -20, CURRENT_TIMESTAMP), 'Awaria palnika kotła 1'),
 ('Kotlownia1', DATEADD('HOUR', -5, CURRENT_TIMESTAMP), 'Przekroczona temperatura kotła 2');

-- zmiany parametrów zapisane przez serwer przy każdym zapisie rejestru
CREATE TABLE zmiany(sterownik VARCHAR(40), czas TIMESTAMP, uzytkownik VARCHAR(40), rejestr INT, wartosc INT);
