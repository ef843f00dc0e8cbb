package stub.server;

/** Part of the stand-in server: goods lists and search. */
final class GoodsApis {

    private GoodsApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
