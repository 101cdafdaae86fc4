package com.bj.smartbuilding.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides a prebuilt address database shipped in assets, copied once to the app's databases
 * directory.
 */
public class DBManager {

    private String DB_NAME = "address.db";
    private Context mContext;


    public DBManager(Context context) {
        this.mContext = context;
    }

    /**
     * 若 /data/data/包名/databases/ 下不存在数据库文件，则从assets中复制，然后打开数据库
     *
     * @param package_name 应用包名
     * @return 打开的数据库
     */
    public SQLiteDatabase initDBManager(String package_name) {
        // Builds the path by hand, so package_name must be the app's own package or the file lands
        // outside its storage.
        String dbOuput = "/data/data/" + package_name + "/databases/" + DB_NAME;
        // 判断数据文件是否存在
        File file = new File(dbOuput);
        // The copy happens only when the file is missing, so a newer asset never replaces an
        // existing copy.
        if (!file.exists()) {
            try {
                // 输出流，“/data/data/应用程序名/文件”
                FileOutputStream outputStream = new FileOutputStream(dbOuput);

                // 输入流，读工程文件夹下assets文件夹里的文件
                InputStream inputStream = mContext.getAssets().open("address.db");
                // Copies in 2 KB chunks, writing only len bytes so the last partial chunk is not
                // padded.
                byte[] buffer = new byte[2 * 1024];

                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }

                inputStream.close();
                outputStream.close();

            } catch (IOException e) {
                // On an IO error the partial file is removed and the failure is passed to the
                // caller instead of opening an incomplete database.
                e.printStackTrace();
                file.delete();
                throw new IllegalStateException("Failed to copy " + DB_NAME, e);
            }
        }

        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbOuput, null);
        return database;
    }

}
