/*
 * Reads and writes OpenDoorRecord rows through the shared greenDAO session. Every method fetches
 * the session from DaoManager at call time, so it works again after releaseAll. Insert, update and
 * delete are static, while the checked variants, raw queries, loads and bulk replace are instance
 * methods that return false or rethrow as their bodies show.
 */
package data.db;

import com.bj.smartbuilding.bean.DaoSession;
import com.bj.smartbuilding.bean.OpenDoorRecord;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class OpenDoorRecordRepository {

    public static final String TAG = "b";

    public static void removeRecord(final OpenDoorRecord record){
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        daoSession.delete(record);
    }

    public static void insertRecord(final OpenDoorRecord flutterRecord){
        DaoSession daoSession = DaoManager.getInstance().getDaoSession();
        daoSession.getOpenDoorRecordDao().insert(flutterRecord);
    }

    public static void insertRecordsBatch(final List<OpenDoorRecord> flutterRecordList) {
        // A null or empty list returns before any session is created, so the database is not
        // opened.
        if (flutterRecordList == null || flutterRecordList.size() <= 0) return;

        DaoSession daoSession = DaoManager.getInstance().getDaoSession();

        // Inserts the whole list in one transaction, so a failure partway leaves none of the rows
        // written.
        daoSession.getOpenDoorRecordDao().insertInTx(flutterRecordList);
    }


    public static void saveRecord(OpenDoorRecord flutterRecord){
        // greenDAO's save inserts when the entity has no key yet and updates it otherwise.
        DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().save(flutterRecord);
    }

    public static void updateRecord(OpenDoorRecord flutterRecord){
        DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().update(flutterRecord);
    }

    public static void deleteRecord(OpenDoorRecord flutterRecord){
        DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().delete(flutterRecord);
    }

    public boolean insertAndCheck(OpenDoorRecord flutterRecord) {
        // insert returns the new row id; the result is compared with -1, which is treated as a
        // failed insert.
        return DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().insert(flutterRecord) != -1L;
    }

    public boolean tryUpdateRecord(OpenDoorRecord flutterRecord) {
        // Any exception from the update, such as an entity without a key, is printed and turned
        // into false.
        try {
            DaoManager.getInstance().getDaoSession().update(flutterRecord);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }


    /** 根据条件查询所有*/
    public static List<OpenDoorRecord> queryRecords(WhereCondition where) {
        QueryBuilder<OpenDoorRecord> builder = DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().queryBuilder();
        // Builds a new query on each call, so the results reflect the table at that moment.
        return   builder.where(where).build().list();
    }

    public static List<OpenDoorRecord> queryAll() {

        QueryBuilder<OpenDoorRecord> flutterRecordQueryBuilder = DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().queryBuilder();

        Query<OpenDoorRecord> build = flutterRecordQueryBuilder.build();

        return build.list();
    }

    public static void deleteAllRecords(){
        DaoManager.getInstance().getDaoSession().getOpenDoorRecordDao().deleteAll();
    }


    public List<OpenDoorRecord> queryRawRecords(String where, String[] params) {
        // The where text is added after greenDAO's own SELECT, and each ? in it is bound in order
        // from params.
        return DaoManager.getInstance().getDaoSession().queryRaw(OpenDoorRecord.class, where, params);
    }

    /** 根据Id加载某个实体*/
    public OpenDoorRecord loadRecord(int Id){

        // Looks the row up by primary key and returns null if it does not exist.
        return DaoManager.getInstance().getDaoSession().load(OpenDoorRecord.class, Id);
    }

    /** 清空表*/
    public boolean clearTable() {
        try {
            // Deletes every row; any exception is printed and reported as false.
            DaoManager.getInstance().getDaoSession().deleteAll(OpenDoorRecord.class);
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }

    public List<OpenDoorRecord> listAll() {
        return DaoManager.getInstance().getDaoSession().loadAll(OpenDoorRecord.class);
    }

    public boolean insertOrReplaceAll(final List<OpenDoorRecord> list) {
        try {
            // Every insertOrReplace runs in one transaction. An exception rolls it back and
            // reaches the catch, so a null list, which throws on iteration, gives false with
            // nothing written.
            DaoManager.getInstance().getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (OpenDoorRecord user : list) {
                        DaoManager.getInstance().getDaoSession().insertOrReplace(user);
                    }
                }
            });
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

    }


}
