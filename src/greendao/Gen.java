/*
 * Builds the greenDAO schema for the app's local database and runs the generator on it. Entity
 * classes and their DAOs go into DATA, and DaoMaster with DaoSession go into the bean package, all
 * under the directory given as the first argument. Each of the four entities is added through
 * entity(), which places its DAO beside it. The schema version is 1, so changing an entity calls
 * for a higher number.
 */
import org.greenrobot.greendao.generator.DaoGenerator;
import org.greenrobot.greendao.generator.Entity;
import org.greenrobot.greendao.generator.Schema;

/** greenDAO schema, run by generate.sh: writes the entities, their DAOs, DaoMaster and DaoSession. */
public class Gen {
    static final String DATA = "com.ixnovik.sessenta.data"; // entities and their DAOs

    public static void main(String[] args) throws Exception {
        Schema schema = new Schema(1, DATA);
        schema.setDefaultJavaPackageDao("com.ixnovik.sessenta.bean"); // DaoMaster, DaoSession

        Entity user = entity(schema, "UserBean");
        // A notNull long or int property becomes a primitive field in the generated entity, while
        // the nullable strings stay null when unset.
        user.addLongProperty("userId").notNull();
        user.addLongProperty("id").notNull();
        user.addStringProperty("nick");
        user.addStringProperty("face");

        Entity conversation = entity(schema, "ConversationBean");
        conversation.addLongProperty("dbId").dbName("_id").primaryKey().autoincrement(); // update() needs a key
        conversation.addLongProperty("id").notNull();
        conversation.addLongProperty("userid").notNull();
        conversation.addStringProperty("nick");
        conversation.addStringProperty("headurl");
        conversation.addStringProperty("lastmsg");
        conversation.addStringProperty("date");

        Entity chat = entity(schema, "ChatDataBean");
        chat.addLongProperty("id").notNull();
        chat.addLongProperty("userid").notNull();
        chat.addIntProperty("type").notNull();
        chat.addStringProperty("msg");
        chat.addStringProperty("other");

        Entity dynamic = entity(schema, "DynamicBean");
        dynamic.addLongProperty("id").notNull();
        dynamic.addStringProperty("imgeurl");
        dynamic.addStringProperty("content");
        dynamic.addStringProperty("time");
        dynamic.addIntProperty("types").notNull();
        dynamic.addStringProperty("date");

        // Silences the generator's console output for the rest of the run; nullOutputStream needs
        // Java 11 or later.
        System.setOut(new java.io.PrintStream(java.io.OutputStream.nullOutputStream())); // quiet
        // args[0] must be present, or the array access throws before anything is written.
        new DaoGenerator().generateAll(schema, args[0]);
    }

    static Entity entity(Schema schema, String name) {
        Entity e = schema.addEntity(name);
        e.setJavaPackageDao(DATA);
        return e;
    }
}
