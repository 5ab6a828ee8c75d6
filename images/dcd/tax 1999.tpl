page 21 29.7 1 1 2 1.5 1.5 1.5
source tax_1999 tax Einkommensteuererklärung 1999
field chkEkSt Einkommensteuererklärung
field chkAFAS Antrag Arbeitnehmer-Sparzulage
field chkEFVV Erklärung Verlustvortrag
field chkEkStErstattung Antrag auf Erstattung
field Finanzamt Finanzamt
field Steuernummer Steuernummer
field BisherFinamt Früheres Finanzamt
field Name Name
field Vorname Vorname
field GebDat Geburtsdatum
field Religion Religion
field Beruf Beruf
field Telefon Telefon
field Strasse Straße
field PLZ Postleitzahl
field Ort Wohnort
field VerheiratetSeit Verheiratet seit
field VerwitwetSeit Verwitwet seit
field GeschiedenSeit Geschieden seit
field GetrenntSeit Getrennt seit
field EheVorname Vorname Ehefrau
field EheName Name Ehefrau
field EheGebDat Geburtsdatum Ehefrau
field EheReligion Religion Ehefrau
field EheBeruf Beruf Ehefrau
field EheStrasseOrt Anschrift Ehefrau
field chkVeranZusammen Zusammenveranlagung
field chkVeranGetrennt Getrennte Veranlagung
field chkVeranBesondere Besondere Veranlagung
field chkGueterGemNein Keine Gütergemeinschaft
field chkGueterGemJa Gütergemeinschaft
field KtoNr Kontonummer
field BLZ Bankleitzahl
field Geldinstitut Geldinstitut
field chkKtoInhaber Anderer Kontoinhaber
field KtoInhaber Kontoinhaber
field ZustName Name Empfänger
field ZustVorname Vorname Empfänger
field ZustStrasse Straße Empfänger
field ZustPLZ Postleitzahl Empfänger
field ZustOrt Ort Empfänger
obj 20 - 2 1.5 19.5 2 0 Einkommensteuererklärung 1999
obj 20 chkEkSt 2 2.5 2.5 3 1 {tax.chkEkSt}
obj 20 - 2.7 2.5 7.2 3 0 Einkommensteuererklärung
obj 20 chkAFAS 11 2.5 11.5 3 1 {tax.chkAFAS}
obj 20 - 11.7 2.5 16.2 3 0 Antrag Arbeitnehmer-Sparzulage
obj 20 chkEFVV 2 3.2 2.5 3.7 1 {tax.chkEFVV}
obj 20 - 2.7 3.2 7.2 3.7 0 Erklärung Verlustvortrag
obj 20 chkEkStErstattung 11 3.2 11.5 3.7 1 {tax.chkEkStErstattung}
obj 20 - 11.7 3.2 16.2 3.7 0 Antrag auf Erstattung
obj 20 - 2 4.2 5.4 4.7 0 Finanzamt
obj 20 Finanzamt 5.5 4.2 10.5 4.7 0 {tax.Finanzamt}
obj 20 - 11 4.2 14.4 4.7 0 Steuernummer
obj 20 Steuernummer 14.5 4.2 19.5 4.7 0 {tax.Steuernummer}
obj 20 - 2 4.9 5.4 5.4 0 Früheres Finanzamt
obj 20 BisherFinamt 5.5 4.9 10.5 5.4 0 {tax.BisherFinamt}
obj 19 Frame 1.8 5.8 19.7 10.8 1
obj 20 - 2 6 5.4 6.5 0 Name
obj 20 Name 5.5 6 10.5 6.5 0 {tax.Name}
obj 20 - 11 6 14.4 6.5 0 Vorname
obj 20 Vorname 14.5 6 19.5 6.5 0 {tax.Vorname}
obj 20 - 2 6.7 5.4 7.2 0 Geburtsdatum
obj 20 GebDat 5.5 6.7 10.5 7.2 0 {tax.GebDat}
obj 20 - 11 6.7 14.4 7.2 0 Religion
obj 20 Religion 14.5 6.7 19.5 7.2 0 {tax.Religion}
obj 20 - 2 7.4 5.4 7.9 0 Beruf
obj 20 Beruf 5.5 7.4 10.5 7.9 0 {tax.Beruf}
obj 20 - 11 7.4 14.4 7.9 0 Telefon
obj 20 Telefon 14.5 7.4 19.5 7.9 0 {tax.Telefon}
obj 20 - 2 8.1 5.4 8.6 0 Straße
obj 20 Strasse 5.5 8.1 10.5 8.6 0 {tax.Strasse}
obj 20 - 11 8.1 14.4 8.6 0 Postleitzahl
obj 20 PLZ 14.5 8.1 19.5 8.6 0 {tax.PLZ}
obj 20 - 2 8.8 5.4 9.3 0 Wohnort
obj 20 Ort 5.5 8.8 10.5 9.3 0 {tax.Ort}
obj 20 - 11 8.8 14.4 9.3 0 Verheiratet seit
obj 20 VerheiratetSeit 14.5 8.8 19.5 9.3 0 {tax.VerheiratetSeit}
obj 20 - 2 9.5 5.4 10 0 Verwitwet seit
obj 20 VerwitwetSeit 5.5 9.5 10.5 10 0 {tax.VerwitwetSeit}
obj 20 - 11 9.5 14.4 10 0 Geschieden seit
obj 20 GeschiedenSeit 14.5 9.5 19.5 10 0 {tax.GeschiedenSeit}
obj 20 - 2 10.2 5.4 10.7 0 Getrennt seit
obj 20 GetrenntSeit 5.5 10.2 10.5 10.7 0 {tax.GetrenntSeit}
obj 20 - 2 11.2 5.4 11.7 0 Vorname Ehefrau
obj 20 EheVorname 5.5 11.2 10.5 11.7 0 {tax.EheVorname}
obj 20 - 11 11.2 14.4 11.7 0 Name Ehefrau
obj 20 EheName 14.5 11.2 19.5 11.7 0 {tax.EheName}
obj 20 - 2 11.9 5.4 12.4 0 Geburtsdatum
obj 20 EheGebDat 5.5 11.9 10.5 12.4 0 {tax.EheGebDat}
obj 20 - 11 11.9 14.4 12.4 0 Religion
obj 20 EheReligion 14.5 11.9 19.5 12.4 0 {tax.EheReligion}
obj 20 - 2 12.6 5.4 13.1 0 Beruf
obj 20 EheBeruf 5.5 12.6 10.5 13.1 0 {tax.EheBeruf}
obj 20 - 2 13.3 5.4 13.8 0 Anschrift
obj 20 EheStrasseOrt 5.5 13.3 19.5 13.8 0 {tax.EheStrasseOrt}
obj 20 chkVeranZusammen 2 14.3 2.5 14.8 1 {tax.chkVeranZusammen}
obj 20 - 2.7 14.3 7.2 14.8 0 Zusammenveranlagung
obj 20 chkVeranGetrennt 8 14.3 8.5 14.8 1 {tax.chkVeranGetrennt}
obj 20 - 8.7 14.3 13.2 14.8 0 Getrennte Veranlagung
obj 20 chkVeranBesondere 14 14.3 14.5 14.8 1 {tax.chkVeranBesondere}
obj 20 - 14.7 14.3 19.2 14.8 0 Besondere Veranlagung
obj 20 - 2 15 5.4 15.5 0 Gütergemeinschaft
obj 20 chkGueterGemNein 8 15 8.5 15.5 1 {tax.chkGueterGemNein}
obj 20 - 8.7 15 13.2 15.5 0 Nein
obj 20 chkGueterGemJa 14 15 14.5 15.5 1 {tax.chkGueterGemJa}
obj 20 - 14.7 15 19.2 15.5 0 Ja
obj 20 - 2 16 5.4 16.5 0 Kontonummer
obj 20 KtoNr 5.5 16 10.5 16.5 0 {tax.KtoNr}
obj 20 - 11 16 14.4 16.5 0 Bankleitzahl
obj 20 BLZ 14.5 16 19.5 16.5 0 {tax.BLZ}
obj 20 - 2 16.7 5.4 17.2 0 Geldinstitut
obj 20 Geldinstitut 5.5 16.7 19.5 17.2 0 {tax.Geldinstitut}
obj 20 chkKtoInhaber 2 17.4 2.5 17.9 1 {tax.chkKtoInhaber}
obj 20 - 2.7 17.4 7.2 17.9 0 Anderer Kontoinhaber
obj 20 - 11 17.4 14.4 17.9 0 Kontoinhaber
obj 20 KtoInhaber 14.5 17.4 19.5 17.9 0 {tax.KtoInhaber}
obj 20 - 2 18.4 5.4 18.9 0 Name Empfänger
obj 20 ZustName 5.5 18.4 10.5 18.9 0 {tax.ZustName}
obj 20 - 11 18.4 14.4 18.9 0 Vorname
obj 20 ZustVorname 14.5 18.4 19.5 18.9 0 {tax.ZustVorname}
obj 20 - 2 19.1 5.4 19.6 0 Straße
obj 20 ZustStrasse 5.5 19.1 10.5 19.6 0 {tax.ZustStrasse}
obj 20 - 11 19.1 14.4 19.6 0 Postleitzahl
obj 20 ZustPLZ 14.5 19.1 19.5 19.6 0 {tax.ZustPLZ}
obj 20 - 2 19.8 5.4 20.3 0 Ort
obj 20 ZustOrt 5.5 19.8 10.5 20.3 0 {tax.ZustOrt}
