/*
 * Declares abstract accessors over String, int, boolean and RealmList<String> values: each
 * no-argument method returns one value, and each one-argument method takes a value and returns
 * nothing. Implementers supply every method; the names alone do not fix which getter pairs with
 * which setter.
 */
package io.realm;

public interface v {
    String BM();

    RealmList<String> BN();

    String BO();

    int BP();

    String BQ();

    String BR();

    int BS();

    int BT();

    String BU();

    int BV();

    boolean BW();

    int BX();

    int Bn();

    void bd(boolean value);

    void eK(int value);

    void eT(int value);

    void eU(int value);

    void eV(int value);

    void eW(int value);

    void eX(int value);

    void ei(int value);

    void fD(String value);

    void fI(String value);

    void fJ(String value);

    void fK(String value);

    void fQ(String value);

    void fw(String value);

    void gS(String value);

    void gT(String value);

    void gU(String value);

    void gV(String value);

    void gW(String value);

    void r(RealmList<String> value);

    String yE();

    String yU();

    String zf();

    String zg();

    String zh();

    int zi();

    String zu();
}
