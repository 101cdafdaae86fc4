/*
 * Reads and writes the user record in the user table through one writable database opened in the
 * constructor. insertOneUser always writes the row whose _id is defaultId, updating it when
 * present and inserting it otherwise. queryUserById turns a row back into a UserInfo.
 * deleteUserById and updateUserById act only after queryGetCountById finds the row. Every method
 * uses mDB, so closeDB belongs after all other calls.
 */
package com.bj.smartbuilding.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.constant.AppConstant;

/**
 * 对用户信息的表操作：
 * 1、放一条数据 （有更新该数据，无新增该数据）
 * 2、按id查询、删除、更新用户数据
 */

public class DBUserManager {

    private DBUserHelper mDBUserHelper;
    private SQLiteDatabase mDB;
    /**
     * The fixed _id that insertOneUser writes, so that method keeps at most one row in the table.
     */
    private int defaultId = 1;

    /**
     * getWritableDatabase creates the file or runs onCreate and onUpgrade if needed, so the schema
     * is at the current version before any method here runs.
     */
    public DBUserManager(Context context) {
        mDBUserHelper = new DBUserHelper(context);
        mDB = mDBUserHelper.getWritableDatabase();
    }

    /**
     * close掉和DB的连接
     */
    public void closeDB() {
        if (mDB != null) {
            mDB.close();
        }
        // Only the reference is dropped; the database itself is closed just above.
        if (mDBUserHelper != null) {
            mDBUserHelper = null;
        }
    }

    //获取该id数据，如果有,删除
    public void deleteUserById(int id){
        // Row ids are passed as string selection arguments, so id 5 is sent as "5".
        int isExists = queryGetCountById(id);
        if(isExists >= 1){
            mDB.delete(AppConstant.DB_USER_TABLE,AppConstant.ID + " = ?", new String[]{id + ""});
        }else {
            Log.d(AppConstant.ANDROID,"this data does not exisits ");
        }
    }


    /**
     * 插入或更新 id=1的数据：
     * 1、ContentValues 填充数据
     * 2、查找 id=1 的数据是否存在
     * 3、若存在 执行更新 若不存在 则插入
     * @param userInfo 用户信息
     */
    public void insertOneUser(UserInfo userInfo){
        ContentValues contentValues = new ContentValues();
        contentValues.put(AppConstant.USER_NAME,userInfo.getUsername());
        contentValues.put(AppConstant.HEAD_URL,userInfo.getImage_url());
        contentValues.put(AppConstant.PHONE,userInfo.getPhone());
        contentValues.put(AppConstant.TOKEN,userInfo.getToken());
        contentValues.put(AppConstant.REAL_NAME,userInfo.getRealname());
        contentValues.put(AppConstant.PROVINCE_NAME,userInfo.getProvince_name());
        contentValues.put(AppConstant.CITY_NAME,userInfo.getCity_name());
        contentValues.put(AppConstant.AREA_NAME,userInfo.getArea_name());
        contentValues.put(AppConstant.COMMUNITY_NAME,userInfo.getDefault_community_name());

        // The user's id from UserInfo goes into the user_id column; the _id key is set only on
        // insert.
        contentValues.put(AppConstant.USER_ID,userInfo.getId());
        contentValues.put(AppConstant.DEFAULT_STATUS,userInfo.getDefault_status());
        contentValues.put(AppConstant.DEAL_VALID,userInfo.getDeal_valid());

        contentValues.put(AppConstant.REMAIN_MONEY,userInfo.getRemain_money());
        contentValues.put(AppConstant.COMMUNITY_ID,userInfo.getDefault_community());
        contentValues.put(AppConstant.ID_CODE,userInfo.getIdcode());


        int isExists = queryGetCountById(defaultId);
        // Since _id is the primary key, the count is 0 or 1, and 1 means the row exists.
        if(isExists == 1){
            //更新数据
            int update = mDB.update(AppConstant.DB_USER_TABLE,contentValues, AppConstant.ID + "=?",new String[]{defaultId+""});
            if (update > 0) {
                Log.d(AppConstant.ANDROID,"update success");
            }
        }else{
            // The key is added only for the insert, so an update never changes _id.
            contentValues.put(AppConstant.ID,defaultId);
            mDB.insert(AppConstant.DB_USER_TABLE, null, contentValues);
            Log.d(AppConstant.ANDROID,"insert success");
        }
    }


    /**
     * 查询id是否存在，返回个数
     * @param id 数据id
     */
    public int queryGetCountById(int id){
        // Since _id is unique, the count is 0 or 1; deleteUserById and updateUserById treat any
        // count of at least 1 as present.
        int count = 0;
        // Counts rows by loading them, and the cursor is closed once the count is read.
        Cursor cursor = mDB.rawQuery("select * from " + AppConstant.DB_USER_TABLE + " where " + AppConstant.ID + " = ?", new String[]{id + ""});
        try {
            count = cursor.getCount();
        } finally {
            cursor.close();
        }
        return count;
    }

    /**
     * 获取id 查询userinfo 数据，若没有返回空
     * @param id 数据id
     */
    public UserInfo queryUserById(int id){
        // The empty object is replaced by null when no row matches, so callers must check for
        // null.
        UserInfo userInfo = new UserInfo();

        Cursor cursor = mDB.rawQuery("select * from " + AppConstant.DB_USER_TABLE + " where " + AppConstant.ID + " = ?", new String[]{id + ""});
        if(cursor.getCount() == 0){
            Log.d(AppConstant.ANDROID,"there is no data with the id");
            userInfo = null;
        }else{
            // The same object is filled for each row; with a unique _id there is at most one.
            while (cursor.moveToNext()){
                Log.e(AppConstant.ANDROID,"cursor start");
                // Columns are found by name, so their order in CREATE TABLE does not matter;
                // id_code is present once the schema is at version 2.
                int user_id = cursor.getInt(cursor.getColumnIndex(AppConstant.USER_ID));
                int default_status = cursor.getInt(cursor.getColumnIndex(AppConstant.DEFAULT_STATUS));
                int deal_valid = cursor.getInt(cursor.getColumnIndex(AppConstant.DEAL_VALID));
                int remain_money = cursor.getInt(cursor.getColumnIndex(AppConstant.REMAIN_MONEY));
                int community_id = cursor.getInt(cursor.getColumnIndex(AppConstant.COMMUNITY_ID));

                String user_name = cursor.getString(cursor.getColumnIndex(AppConstant.USER_NAME));
                String head_url = cursor.getString(cursor.getColumnIndex(AppConstant.HEAD_URL));
                String phone = cursor.getString(cursor.getColumnIndex(AppConstant.PHONE));
                String token = cursor.getString(cursor.getColumnIndex(AppConstant.TOKEN));
                String real_name = cursor.getString(cursor.getColumnIndex(AppConstant.REAL_NAME));
                String province_name = cursor.getString(cursor.getColumnIndex(AppConstant.PROVINCE_NAME));
                String city_name = cursor.getString(cursor.getColumnIndex(AppConstant.CITY_NAME));
                String area_name = cursor.getString(cursor.getColumnIndex(AppConstant.AREA_NAME));
                String community_name = cursor.getString(cursor.getColumnIndex(AppConstant.COMMUNITY_NAME));
                String id_code = cursor.getString(cursor.getColumnIndex(AppConstant.ID_CODE));

                userInfo.setId(user_id);
                userInfo.setDefault_status(default_status);
                userInfo.setDeal_valid(deal_valid);
                userInfo.setRemain_money(remain_money);
                userInfo.setDefault_community(community_id);

                userInfo.setUsername(user_name);
                userInfo.setImage_url(head_url);
                userInfo.setPhone(phone);
                userInfo.setToken(token);
                userInfo.setRealname(real_name);
                userInfo.setProvince_name(province_name);
                userInfo.setCity_name(city_name);
                userInfo.setArea_name(area_name);
                userInfo.setDefault_community_name(community_name);
                userInfo.setIdcode(id_code);

            }
            Log.d(AppConstant.ANDROID,"cursor end");
            cursor.close();
        }
        return  userInfo;
    }


    /**
     * The caller's ContentValues are keyed by the AppConstant column names; when no row has that
     * id, nothing is written and only a log line is made.
     */
    public void updateUserById(int id, ContentValues contentValues) {
        int isExists = queryGetCountById(id);
        if(isExists >= 1){
            // Matching on _id means at most one row is changed, so update is 0 or 1.
            int update = mDB.update(AppConstant.DB_USER_TABLE, contentValues, AppConstant.ID + "=?", new String[]{id + ""});
            if (update > 0) {
                Log.d(AppConstant.ANDROID,"update success");
            }
        } else {
            Log.d(AppConstant.ANDROID,"update fail");
        }
    }


}
