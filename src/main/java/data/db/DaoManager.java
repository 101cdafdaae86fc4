/*
 * Holds one greenDAO master and session over the equire_ment.db file, creating each lazily on
 * first use. getDaoSession builds the master if needed, and the master opens a writable database
 * through DbOpenHelper. releaseAll closes the helper and then clears the session, so the next
 * getDaoSession call opens the database again.
 */
package data.db;

import android.database.sqlite.SQLiteDatabase;

import com.bj.smartbuilding.application.BaseApplication;
import com.bj.smartbuilding.bean.DaoMaster;
import com.bj.smartbuilding.bean.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager{
    public static DaoManager instance;
    public String dbName = "equire_ment.db";

    public DaoMaster daoMaster;
    public DaoSession daoSession;

    public DbOpenHelper openHelper;

    public static DaoManager getInstance() {
        // Lazily created; the null check is repeated inside the class lock so that two threads
        // arriving together do not each create an instance.
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    public void setSqlLogEnabled(boolean enable) {
        // These are static flags on QueryBuilder, so they switch logging for every query builder,
        // not just this manager's.
        QueryBuilder.LOG_SQL = enable;
        QueryBuilder.LOG_VALUES = enable;
    }

    /** 释放全部资源*/
    public void releaseAll(){
        closeHelper();
        clearSession();
    }

    /** 获取DaoMaster */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // Uses the application context so the helper does not hold on to a short-lived
            // Activity.
            openHelper = new DbOpenHelper(BaseApplication.getInstance().getApplicationContext(), dbName, null);
            //获取可写数据库
            SQLiteDatabase db = openHelper.getWritableDatabase();

            // The master object is dropped in closeHelper, so later sessions open a new
            // database handle.
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /** 获取DaoSession */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster();
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /** 清理session中的数据*/
    public void clearSession() {
        if (daoSession != null){
            // Clears the session's identity cache before dropping it, so the next session starts
            // with no cached entities.
            daoSession.clear();
            daoSession = null;
        }
    }

    public void closeHelper(){
        if (openHelper != null){
            openHelper.close();
            openHelper = null;
            // The session is not reset here; a session kept from before would still point at the
            // closed database until clearSession runs.
            daoMaster = null;
        }
    }

}
