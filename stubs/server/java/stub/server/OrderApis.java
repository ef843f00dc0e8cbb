package stub.server;

/** Part of the stand-in server: orders and the renting lifecycle, returns, express tracking and addresses. */
final class OrderApis {

    private OrderApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
