/*
 * Deletes daily log files from one directory once an id for the newest log before today has been
 * reported through a ReporterService. start hands this instance to a LogCleanTask on a new thread,
 * and clean calls the synchronized cleanOldLogs, so two runs on one instance do not overlap. File
 * names are sorted as strings, which puts the oldest first. Every file before a cutoff index is
 * deleted. Today's file is always kept, and the reported day's file is also kept when the send
 * fails.
 */
package app.logcleanup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.report.impl.ReporterService;
import app.util.LogPathBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogCleaner {

	/**
	 * 待清理的目录
	 */
	public File dir = null;
	
	/**
	 * 日志上报组件
	 */
	public ReporterService reporter = null;
	
	/**
	 * 构造方法
	 * @param logPath 待清理的目录
	 */
	public LogCleaner(String logPath, ReporterService r) {
		this.dir = new File(logPath);
		this.reporter = r;
	}
	
	/**
	 * 在新线程中启动清理工作
	 */
	public final void start(){
		Thread thread = new Thread(new LogCleanTask(this));
		thread.start();
	}
	
	/**
	 * 启动清理工作。仅清理目录。
	 * @throws JSONException 
	 */
	synchronized private void cleanOldLogs() throws JSONException {
		if (null == dir) {
			return;
		}
		if (!dir.exists() || !dir.isDirectory()) {
			return;
		}
		// An empty directory returns here, which also keeps files.get(size - 1) below from running
		// on an empty list.
		if (dir.list().length == 0) {
			return;
		}
		List<String> files = new ArrayList<String>();
        String[] oFiles = dir.list();
        for (String f : oFiles) {
            files.add(f);
        }
        //日志目录 按yyyyMMdd 命名，支持字符串排序
        Collections.sort(files);
        String lastDay = files.get(files.size() - 1);
        // validIndex is the count of sorted files, taken from the front, that will be deleted; it
        // starts by covering all of them.
        int validIndex = files.size();
        /**
         * 上报今天前的日志文件
         */
        Date d = Calendar.getInstance().getTime();
        String name = new SimpleDateFormat("yyyyMMdd").format(d) + ".log";
        // Example with [d1.log, d2.log, today.log]: the last name matches today, so validIndex
        // drops from 3 to 2 and the reported day becomes d2.log.
        if (lastDay.equals(name)) {
            validIndex --;
            // When today's file is the only one, nothing is reported or deleted.
            if (files.size() < 2) {
                return;
            }
            lastDay = files.get(files.size() - 2);
        } 
        String jsonStr = LogCleaner.buildErrorJson(LogPathBuilder.build(dir.getAbsolutePath(), lastDay));
        // A failed send lowers validIndex once more. Continuing the example, 2 becomes 1, so only
        // d1.log is deleted and d2.log stays for the next run. Without today's file, the newest
        // file, which is the reported one, is kept in the same way.
        if (!reporter.sendRaw(jsonStr)) {
        	//如果发送日志失败，则清理工作放到下一次。
            validIndex --;
        }
        
        for (int i = 0; i < validIndex; i++) {
        	String outdatedFile = files.get(i);
        	// The result of delete is ignored, so a file that cannot be removed stays without any
        	// notice.
        	new File(dir, outdatedFile).delete();
        }
	}
	
	/**
	 * Builds {"type":"id","error":id}. If put throws, the method returns an empty string instead
	 * of JSON.
	 */
	public static String buildErrorJson(String id) {
		JSONObject json = new JSONObject();
    	try {
    		json.put("type", "id");
    		json.put("error", id);
		} catch (Exception e) {
			return "";
		}
		
		return json.toString();
	}
	
	/**
	 * 执行清理工作
	 * @throws JSONException 
	 */
	public static void clean(LogCleaner lc) throws JSONException {
        lc.cleanOldLogs();
    }
}
