package stub.server;

/** Part of the stand-in server: goods detail, cart, checkout, payment, coupons and the privilege shop. */
final class ShopApis {

    private ShopApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
