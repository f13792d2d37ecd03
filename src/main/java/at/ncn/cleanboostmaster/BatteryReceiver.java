/*
 * Forwards every broadcast it receives to M_B_Constant_Data.connectToBatteryService, passing along
 * the receiving context and nothing else.
 */
package at.ncn.cleanboostmaster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

public class BatteryReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			M_B_Constant_Data.connectToBatteryService(context);			
		}
		

		
}
