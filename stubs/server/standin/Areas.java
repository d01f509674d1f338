// Stand-in for the app's server: the list of areas whose routes it serves. A new area is one
// class with a static install(ApiServer) and one line here.
package standin;

final class Areas {
    private Areas() {
    }

    static void installAll(ApiServer s) {
        AccountArea.install(s);
        CompanyArea.install(s);
        SearchArea.install(s);
        MeArea.install(s);
        ResumeArea.install(s);
        WalletArea.install(s);
        EntrustArea.install(s);
        MainArea.install(s);
        WeChatSignIn.install(s);
    }
}
