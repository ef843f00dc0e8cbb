package stub.server;

/** Part of the stand-in server: the second-hand market: listings, releases, replies and collections. */
final class ShareApis {

    private ShareApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
