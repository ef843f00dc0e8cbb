package stub.server;

/** Part of the stand-in server: every area's endpoints, registered on one server. */
final class Apis {

    private Apis() {
    }

    static void register(StubServer s) {
        IndexApis.register(s);
        ForumApis.register(s);
        GoodsApis.register(s);
        ShopApis.register(s);
        UserApis.register(s);
        OrderApis.register(s);
        ShareApis.register(s);
    }
}
