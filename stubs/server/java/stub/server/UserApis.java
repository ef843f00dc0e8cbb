package stub.server;

/** Part of the stand-in server: users: registration, login, profile, SMS codes, identity, credit, wallet and help. */
final class UserApis {

    private UserApis() {
    }

    static void register(StubServer s) {
        State st = s.state;
    }
}
