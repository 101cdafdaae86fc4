/*
 * Database helper built by DaoManager; its onUpgrade only forwards the old and new versions to the
 * parent with no steps of its own.
 */
package data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bj.smartbuilding.bean.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**数据库OpenHelper, 升级时沿用DevOpenHelper的规则
 */
public class DbOpenHelper extends DaoMaster.DevOpenHelper {
    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
