/*
 * Defines the schema of the user table in user.db and moves it to version 2. SQLiteOpenHelper
 * calls onCreate when the database has no schema yet, and onUpgrade when the stored version is
 * lower than AppConstant.DB_USER_VERSION. The column names are literals that match the AppConstant
 * column keys used by DBUserManager.
 */
package com.bj.smartbuilding.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bj.smartbuilding.constant.AppConstant;

public class DBUserHelper extends SQLiteOpenHelper {

    public DBUserHelper(Context context) {
        super(context, AppConstant.DB_USER, null, AppConstant.DB_USER_VERSION);
    }

    /**
     * A fresh database gets id_code here directly, so it starts at version 2 and never goes
     * through onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder();
        sql.append("CREATE TABLE IF NOT EXISTS user (")
                .append("_id int PRIMARY KEY ,\n\t")
                .append("user_name VARCHAR(50),\n\t")
                .append("head_url  VARCHAR(255),\n\t")
                .append("phone  VARCHAR(25),\n\t")
                .append("user_id  int ,\n\t")
                .append("token  VARCHAR(255),\n\t")
                .append("default_status int ,\n\t")
                .append("real_name VARCHAR(50),\n\t")
                .append("deal_valid  int ,\n\t")
                .append("remain_money  int ,\n\t")
                .append("province_name  VARCHAR(25),\n\t")
                .append("city_name  VARCHAR(25),\n\t")
                .append("area_name  VARCHAR(25),\n\t")
                .append("community_id  int ,\n\t")
                .append("community_name  VARCHAR(50),\n\t")
                .append("id_code  varchar(30)\n")
                .append(");");
        // IF NOT EXISTS makes the statement a no-op if a user table is already in the file.
        db.execSQL(sql.toString());
    }


    //升级操作
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //数据库版本升级
        if(oldVersion == 1 && newVersion == 2){
            // Only the step from 1 to 2 is handled; any other pair of versions leaves the schema
            // unchanged.
            StringBuilder sql = new StringBuilder();
            sql.append("alter table user add ")
                    .append("id_code  varchar(30)")
                    .append(";");
            // ALTER TABLE ADD keeps the existing rows, and in SQLite their new id_code value is
            // NULL.
            db.execSQL(sql.toString());
        }

    }
}
