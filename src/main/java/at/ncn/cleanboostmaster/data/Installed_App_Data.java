/*
 * A mutable holder for one running process in the task killer list: its names, a size already
 * formatted as text, an icon and the state of its kill checkbox. Setters and getters do no
 * checking, so every field may be null until it is set.
 */
package at.ncn.cleanboostmaster.data;

import android.graphics.drawable.Drawable;

/**
 * One row of the task killer: a running process, its app and whether it is checked for killing.
 */
public class Installed_App_Data {

	private String processName;
	private String packageName;
	private String appName;
	/**
	 * Stored as display text, not as a byte count, so it cannot be summed or compared as a number.
	 */
	private String size;
	private String updateTime;
	private Drawable app_icon;
	/**
	 * Stays false until setFlag_kill is called, so a new row starts unchecked.
	 */
	private boolean flag_kill;

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setApp_icon(Drawable app_icon) {
		this.app_icon = app_icon;
	}

	public boolean isFlag_kill() {
		return flag_kill;
	}

	public void setFlag_kill(boolean flag_kill) {
		this.flag_kill = flag_kill;
	}
}
