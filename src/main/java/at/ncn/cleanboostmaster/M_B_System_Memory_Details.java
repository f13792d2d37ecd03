/*
 * Shows a screen of memory figures read from /proc/meminfo, one row per figure, with a bar of
 * navigation buttons. onCreate binds each row's container, caption and value view and applies the
 * fonts. It then calls getTotalRAM, which walks /proc/meminfo line by line and writes each
 * recognised value into its value view; that call must come after the value views are bound,
 * because it writes to those fields directly. Tapping a row hands its caption and current value to
 * DS_Share_Copy. The navigation buttons either switch to another screen of this app and finish
 * this one, or go through openApp to launch a separate app by package name.
 */
package at.ncn.cleanboostmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

import static at.ncn.cleanboostmaster.data.M_B_Constant_Data.font_COPRGTB;
import static at.ncn.cleanboostmaster.data.M_B_Constant_Data.font_COPRGTL;
import static at.ncn.cleanboostmaster.data.M_B_Constant_Data.font_style;

/**
 * Activity that is also the click listener for the six navigation buttons; the row containers get
 * their own anonymous listeners in onCreate instead.
 */
public class M_B_System_Memory_Details extends Activity implements
        OnClickListener {

    /**
     * Row containers, one per memory figure, each made clickable in onCreate. These fields run
     * parallel to the lbl and txt fields: the same suffix names the container, caption and value
     * view of one row, and each listener pairs them by that suffix.
     */
    private LinearLayout lltotal_Memory, llFree_Memory, llBuffers, llCached, llSwapCached, llActive,
            llInActive, llActive_anon, llInActive_anon, llActive_file, llInActive_file, llUnevictable,
            llMlocked, llSwap_Total, llSwap_Free, llDirty, llWrite_Back, llAnon_Pages, llMapped,
            llShmem, llSlab, llSReclaimable, llSUnreclain, llKernelStack;

    /**
     * Caption views of the rows, drawn with font_COPRGTB. Their text is read when a row is tapped
     * and sent as str_lbl, so whatever text the layout gives a caption becomes the label that is
     * passed on.
     */
    private TextView lbltotal_Memory, lblFree_Memory, lblBuffers, lblCached, lblSwapCached, lblActive,
            lblInActive, lblActive_anon, lblInActive_anon, lblActive_file, lblInActive_file, lblUnevictable,
            lblMlocked, lblSwap_Total, lblSwap_Free, lblDirty, lblWrite_Back, lblAnon_Pages, lblMapped,
            lblShmem, lblSlab, lblSReclaimable, lblSUnreclain, lblKernelStack;

    /**
     * Value views of the rows, drawn with font_COPRGTL and filled by getTotalRAM with "number
     * unit" text copied straight from /proc/meminfo, for example "3891420 kB". A row whose key
     * never appears in the file keeps the text the layout gave it.
     */
    private TextView txttotal_Memory, txtFree_Memory, txtBuffers, txtCached, txtSwapCached, txtActive,
            txtInActive, txtActive_anon, txtInActive_anon, txtActive_file, txtInActive_file, txtUnevictable,
            txtMlocked, txtSwap_Total, txtSwap_Free, txtDirty, txtWrite_Back, txtAnon_Pages, txtMapped,
            txtShmem, txtSlab, txtSReclaimable, txtSUnreclain, txtKernelStack;

    /**
     * Analytics tracker taken from the application object in onCreate; it is used only there, to
     * name the screen and send one screen-view hit.
     */
    Tracker tracker;

    /**
     * Navigation bar buttons and the heading. The six buttons share this activity as their click
     * listener, and onClick(View) tells them apart by view id; the heading gets a typeface but no
     * listener.
     */
    private TextView txtHome, txtAntivir, txtSysInfo, txtTask_Killer, txtBattery, txtInfo, heading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById below; otherwise every lookup returns
        // null and the first setTypeface or setOnClickListener call throws a NullPointerException.
        setContentView(R.layout.m_b_system_memory_details);

        // Banner ad at the top of the screen. Registering the emulator as a test device makes
        // emulator runs receive test ads rather than live ones.
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("").build();
        adView.loadAd(adRequest);

        // Bind the 24 row containers. Each id must exist in m_b_system_memory_details, since a
        // null field here would only fail later, at its setOnClickListener call further down.
        lltotal_Memory = (LinearLayout) findViewById(R.id.llTotal_Memory);
        llFree_Memory = (LinearLayout) findViewById(R.id.llFree_Memory);
        llBuffers = (LinearLayout) findViewById(R.id.llBuffers);
        llCached = (LinearLayout) findViewById(R.id.llCached);
        llSwapCached = (LinearLayout) findViewById(R.id.llSwapCached);
        llActive = (LinearLayout) findViewById(R.id.llActive);
        llInActive = (LinearLayout) findViewById(R.id.llInActive);
        llActive_anon = (LinearLayout) findViewById(R.id.llActive_anon);
        llInActive_anon = (LinearLayout) findViewById(R.id.llInActive_anon);
        llActive_file = (LinearLayout) findViewById(R.id.llActive_file);
        llInActive_file = (LinearLayout) findViewById(R.id.llInActive_file);
        llUnevictable = (LinearLayout) findViewById(R.id.llUnevictable);
        llMlocked = (LinearLayout) findViewById(R.id.llMlocked);
        llSwap_Total = (LinearLayout) findViewById(R.id.llSwap_Total);
        llSwap_Free = (LinearLayout) findViewById(R.id.llSwap_Free);
        llDirty = (LinearLayout) findViewById(R.id.llDirty);
        llWrite_Back = (LinearLayout) findViewById(R.id.llWrite_Back);
        llAnon_Pages = (LinearLayout) findViewById(R.id.llAnon_Pages);
        llMapped = (LinearLayout) findViewById(R.id.llMapped);
        llShmem = (LinearLayout) findViewById(R.id.llShmem);
        llSlab = (LinearLayout) findViewById(R.id.llSlab);
        llSReclaimable = (LinearLayout) findViewById(R.id.llSReclaimable);
        llSUnreclain = (LinearLayout) findViewById(R.id.llSUnreclain);
        llKernelStack = (LinearLayout) findViewById(R.id.llKernelStack);

        // Bind the 24 caption views, in the same row order as the containers above.
        lbltotal_Memory = (TextView) findViewById(R.id.lblTotal_Memory);
        lblFree_Memory = (TextView) findViewById(R.id.lblFree_Memory);
        lblBuffers = (TextView) findViewById(R.id.lblBuffers);
        lblCached = (TextView) findViewById(R.id.lblCached);
        lblSwapCached = (TextView) findViewById(R.id.lblSwapCached);
        lblActive = (TextView) findViewById(R.id.lblActive);
        lblInActive = (TextView) findViewById(R.id.lblInActive);
        lblActive_anon = (TextView) findViewById(R.id.lblActive_anon);
        lblInActive_anon = (TextView) findViewById(R.id.lblInActive_anon);
        lblActive_file = (TextView) findViewById(R.id.lblActive_file);
        lblInActive_file = (TextView) findViewById(R.id.lblInActive_file);
        lblUnevictable = (TextView) findViewById(R.id.lblUnevictable);
        lblMlocked = (TextView) findViewById(R.id.lblMlocked);
        lblSwap_Total = (TextView) findViewById(R.id.lblSwap_Total);
        lblSwap_Free = (TextView) findViewById(R.id.lblSwap_Free);
        lblDirty = (TextView) findViewById(R.id.lblDirty);
        lblWrite_Back = (TextView) findViewById(R.id.lblWrite_Back);
        lblAnon_Pages = (TextView) findViewById(R.id.lblAnon_Pages);
        lblMapped = (TextView) findViewById(R.id.lblMapped);
        lblShmem = (TextView) findViewById(R.id.lblShmem);
        lblSlab = (TextView) findViewById(R.id.lblSlab);
        lblSReclaimable = (TextView) findViewById(R.id.lblSReclaimable);
        lblSUnreclain = (TextView) findViewById(R.id.lblSUnreclain);
        lblKernelStack = (TextView) findViewById(R.id.lblKernelStack);

        // Captions get font_COPRGTB while the value views below get font_COPRGTL, so the two
        // columns of each row are drawn in different typefaces.
        lbltotal_Memory.setTypeface(font_style(this, font_COPRGTB));
        lblFree_Memory.setTypeface(font_style(this, font_COPRGTB));
        lblBuffers.setTypeface(font_style(this, font_COPRGTB));
        lblCached.setTypeface(font_style(this, font_COPRGTB));
        lblSwapCached.setTypeface(font_style(this, font_COPRGTB));
        lblActive.setTypeface(font_style(this, font_COPRGTB));
        lblInActive.setTypeface(font_style(this, font_COPRGTB));
        lblActive_anon.setTypeface(font_style(this, font_COPRGTB));
        lblInActive_anon.setTypeface(font_style(this, font_COPRGTB));
        lblActive_file.setTypeface(font_style(this, font_COPRGTB));
        lblInActive_file.setTypeface(font_style(this, font_COPRGTB));
        lblUnevictable.setTypeface(font_style(this, font_COPRGTB));
        lblMlocked.setTypeface(font_style(this, font_COPRGTB));
        lblSwap_Total.setTypeface(font_style(this, font_COPRGTB));
        lblSwap_Free.setTypeface(font_style(this, font_COPRGTB));
        lblDirty.setTypeface(font_style(this, font_COPRGTB));
        lblWrite_Back.setTypeface(font_style(this, font_COPRGTB));
        lblAnon_Pages.setTypeface(font_style(this, font_COPRGTB));
        lblMapped.setTypeface(font_style(this, font_COPRGTB));
        lblShmem.setTypeface(font_style(this, font_COPRGTB));
        lblSlab.setTypeface(font_style(this, font_COPRGTB));
        lblSReclaimable.setTypeface(font_style(this, font_COPRGTB));
        lblSUnreclain.setTypeface(font_style(this, font_COPRGTB));
        lblKernelStack.setTypeface(font_style(this, font_COPRGTB));

        // The value views must be bound here, before getTotalRAM runs, because that method calls
        // setText on these fields and would throw on any that were still null.
        txttotal_Memory = (TextView) findViewById(R.id.txtTotal_Memory);
        txtFree_Memory = (TextView) findViewById(R.id.txtFree_Memory);
        txtBuffers = (TextView) findViewById(R.id.txtBuffers);
        txtCached = (TextView) findViewById(R.id.txtCached);
        txtSwapCached = (TextView) findViewById(R.id.txtSwapCached);
        txtActive = (TextView) findViewById(R.id.txtActive);
        txtInActive = (TextView) findViewById(R.id.txtInActive);
        txtActive_anon = (TextView) findViewById(R.id.txtActive_anon);
        txtInActive_anon = (TextView) findViewById(R.id.txtInActive_anon);
        txtActive_file = (TextView) findViewById(R.id.txtActive_file);
        txtInActive_file = (TextView) findViewById(R.id.txtInActive_file);
        txtUnevictable = (TextView) findViewById(R.id.txtUnevictable);
        txtMlocked = (TextView) findViewById(R.id.txtMlocked);
        txtSwap_Total = (TextView) findViewById(R.id.txtSwap_Total);
        txtSwap_Free = (TextView) findViewById(R.id.txtSwap_Free);
        txtDirty = (TextView) findViewById(R.id.txtDirty);
        txtWrite_Back = (TextView) findViewById(R.id.txtWrite_Back);
        txtAnon_Pages = (TextView) findViewById(R.id.txtAnon_Pages);
        txtMapped = (TextView) findViewById(R.id.txtMapped);
        txtShmem = (TextView) findViewById(R.id.txtShmem);
        txtSlab = (TextView) findViewById(R.id.txtSlab);
        txtSReclaimable = (TextView) findViewById(R.id.txtSReclaimable);
        txtSUnreclain = (TextView) findViewById(R.id.txtSUnreclain);
        txtKernelStack = (TextView) findViewById(R.id.txtKernelStack);

        // Value text uses font_COPRGTL; the typeface stays set when getTotalRAM later replaces the
        // text.
        txttotal_Memory.setTypeface(font_style(this, font_COPRGTL));
        txtFree_Memory.setTypeface(font_style(this, font_COPRGTL));
        txtBuffers.setTypeface(font_style(this, font_COPRGTL));
        txtCached.setTypeface(font_style(this, font_COPRGTL));
        txtSwapCached.setTypeface(font_style(this, font_COPRGTL));
        txtActive.setTypeface(font_style(this, font_COPRGTL));
        txtInActive.setTypeface(font_style(this, font_COPRGTL));
        txtActive_anon.setTypeface(font_style(this, font_COPRGTL));
        txtInActive_anon.setTypeface(font_style(this, font_COPRGTL));
        txtActive_file.setTypeface(font_style(this, font_COPRGTL));
        txtInActive_file.setTypeface(font_style(this, font_COPRGTL));
        txtUnevictable.setTypeface(font_style(this, font_COPRGTL));
        txtMlocked.setTypeface(font_style(this, font_COPRGTL));
        txtSwap_Total.setTypeface(font_style(this, font_COPRGTL));
        txtSwap_Free.setTypeface(font_style(this, font_COPRGTL));
        txtDirty.setTypeface(font_style(this, font_COPRGTL));
        txtWrite_Back.setTypeface(font_style(this, font_COPRGTL));
        txtAnon_Pages.setTypeface(font_style(this, font_COPRGTL));
        txtMapped.setTypeface(font_style(this, font_COPRGTL));
        txtShmem.setTypeface(font_style(this, font_COPRGTL));
        txtSlab.setTypeface(font_style(this, font_COPRGTL));
        txtSReclaimable.setTypeface(font_style(this, font_COPRGTL));
        txtSUnreclain.setTypeface(font_style(this, font_COPRGTL));
        txtKernelStack.setTypeface(font_style(this, font_COPRGTL));

        // Bind the navigation bar; the btn_taskman view is stored as txtTask_Killer, and the
        // heading comes from the same layout.
        txtHome = (TextView) findViewById(R.id.btn_home);
        txtAntivir = (TextView) findViewById(R.id.btn_antivir);
        txtSysInfo = (TextView) findViewById(R.id.btn_sysinfo);
        txtTask_Killer = (TextView) findViewById(R.id.btn_taskman);
        txtBattery = (TextView) findViewById(R.id.btn_battery);
        txtInfo = (TextView) findViewById(R.id.btn_info);
        heading = (TextView) findViewById(R.id.heading);

        txtHome.setTypeface(font_style(this, font_COPRGTB));
        txtAntivir.setTypeface(font_style(this, font_COPRGTB));
        txtSysInfo.setTypeface(font_style(this, font_COPRGTB));
        txtTask_Killer.setTypeface(font_style(this, font_COPRGTB));
        txtBattery.setTypeface(font_style(this, font_COPRGTB));
        txtInfo.setTypeface(font_style(this, font_COPRGTB));
        // Only the heading gets an explicit BOLD style on top of the typeface.
        heading.setTypeface(font_style(this, font_COPRGTB), Typeface.BOLD);

        // Passing this activity routes these six taps to onClick(View) further down, not to the
        // per-row anonymous listeners that follow.
        txtHome.setOnClickListener(this);
        txtAntivir.setOnClickListener(this);
        txtSysInfo.setOnClickListener(this);
        txtTask_Killer.setOnClickListener(this);
        txtBattery.setOnClickListener(this);
        txtInfo.setOnClickListener(this);

        // M_B_Constant_Data.getTotalRAM is called and nothing is taken from it here. The instance
        // getTotalRAM on the next line is the call that fills this screen's value views, and it
        // must stay after the txt lookups above.
        M_B_Constant_Data.getTotalRAM();
        getTotalRAM();

        // The cast requires the running Application object to be an Analytics instance; otherwise
        // it throws ClassCastException before any screen view is sent.
        Analytics application = (Analytics) getApplication();
        tracker = application.getTracker(Analytics.TrackerName.APP_TRACKER);
        // The screen name is set on the tracker before the hit is built, so the AppView hit sent
        // next is recorded under MemoryDetails.
        tracker.setScreenName("MemoryDetails");
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // Tapping the total memory row opens DS_Share_Copy with this row's value, filled from the
        // MemTotal line, under str_data and its caption under str_lbl. Every row listener below
        // follows the same pattern with its own pair of views.
        lltotal_Memory.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The value is read when the row is tapped, not when the listener is built, so it
                // reflects whatever getTotalRAM or the layout last put into the view.
                String str_data = txttotal_Memory.getText().toString();

                String str_lbl = lbltotal_Memory.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                // The pair travels as two String extras in one Bundle; the receiving activity has
                // to look them up under these exact keys, str_data and str_lbl.
                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Free memory row; its value comes from the MemFree line, so a MemAvailable line, which
        // does not contain that text, never lands here.
        llFree_Memory.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtFree_Memory.getText().toString();

                String str_lbl = lblFree_Memory.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Buffers row; its value view is filled by the branch that matches lines containing
        // "Buffers".
        llBuffers.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtBuffers.getText().toString();

                String str_lbl = lblBuffers.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Cached row; its value comes from the plain Cached line only, because the SwapCached line
        // is taken by an earlier branch in getTotalRAM.
        llCached.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtCached.getText().toString();

                String str_lbl = lblCached.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // SwapCached row; this branch is checked before the Cached one, which is what keeps the
        // two rows apart.
        llSwapCached.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSwapCached.getText().toString();

                String str_lbl = lblSwapCached.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Active row; it shows the plain Active line, since the Active(anon) and Active(file)
        // lines are claimed by earlier branches.
        llActive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtActive.getText().toString();

                String str_lbl = lblActive.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Inactive row; it shows the plain Inactive line, after the two bracketed Inactive keys
        // have been claimed by their own branches.
        llInActive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtInActive.getText().toString();

                String str_lbl = lblInActive.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Active(anon) row; its branch in getTotalRAM precedes the plain Active test.
        llActive_anon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtActive_anon.getText().toString();

                String str_lbl = lblActive_anon.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Inactive(anon) row; its branch precedes the plain Inactive test for the same reason.
        llInActive_anon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtInActive_anon.getText().toString();

                String str_lbl = lblInActive_anon.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Active(file) row, filled by the Active(file) branch.
        llActive_file.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtActive_file.getText().toString();

                String str_lbl = lblActive_file.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Inactive(file) row, filled by the Inactive(file) branch.
        llInActive_file.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtInActive_file.getText().toString();

                String str_lbl = lblInActive_file.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Unevictable row, filled by the line containing "Unevictable".
        llUnevictable.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtUnevictable.getText().toString();

                String str_lbl = lblUnevictable.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Mlocked row, filled by the line containing "Mlocked".
        llMlocked.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtMlocked.getText().toString();

                String str_lbl = lblMlocked.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Swap free row. It is registered before the swap total row, but the order of registration
        // has no effect, because each listener reads only its own pair of views.
        llSwap_Free.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSwap_Free.getText().toString();

                String str_lbl = lblSwap_Free.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Swap total row, filled by the SwapTotal line.
        llSwap_Total.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSwap_Total.getText().toString();

                String str_lbl = lblSwap_Total.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Dirty row, filled by the first branch whose key text the line contains; here that is
        // "Dirty".
        llDirty.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtDirty.getText().toString();

                String str_lbl = lblDirty.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Writeback row; only a line starting with "Writeback:" fills it.
        llWrite_Back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtWrite_Back.getText().toString();

                String str_lbl = lblWrite_Back.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // AnonPages row; an AnonHugePages line does not contain the text AnonPages, so it never
        // changes this value.
        llAnon_Pages.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtAnon_Pages.getText().toString();

                String str_lbl = lblAnon_Pages.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Mapped row; only a line starting with "Mapped:" fills it.
        llMapped.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtMapped.getText().toString();

                String str_lbl = lblMapped.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Shmem row; only a line starting with "Shmem:" fills it.
        llShmem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtShmem.getText().toString();

                String str_lbl = lblShmem.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // Slab row, filled by the line containing "Slab".
        llSlab.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSlab.getText().toString();

                String str_lbl = lblSlab.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // SReclaimable row; its key does not contain "Slab", so it gets past the Slab test to its
        // own branch.
        llSReclaimable.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSReclaimable.getText().toString();

                String str_lbl = lblSReclaimable.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // SUnreclaim row, stored in the txtSUnreclain and lblSUnreclain views; its branch matches
        // the text SUnreclaim.
        llSUnreclain.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtSUnreclain.getText().toString();

                String str_lbl = lblSUnreclain.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

        // KernelStack row, the last of the 24; after this listener onCreate is done.
        llKernelStack.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                String str_data = txtKernelStack.getText().toString();

                String str_lbl = lblKernelStack.getText().toString();

                if (str_data == null) {
                    str_data = "";
                }

                Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
                Bundle bndledata = new Bundle();
                bndledata.putString("str_data", str_data);
                bndledata.putString("str_lbl", str_lbl);
                intdata.putExtras(bndledata);
                startActivity(intdata);
            }
        });

    }

    /**
     * Formats a byte count with either a binary prefix (unit 1024, KiB, MiB and so on) or a
     * decimal one (unit 1000, kB, MB and so on), with two decimals. The exponent is the integer
     * part of log base unit of bytes; it picks the prefix letter, and the count is divided by unit
     * to that power. Example: 1536 with si false gives exp 1, prefix Ki and 1536/1024 = 1.5, so
     * "1.50 KiB"; with si true it gives exp 1, prefix k and 1.536, so "1.54 kB".
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Counts below one unit, including zero and negatives, return before the logarithm, which
        // would be negative infinity or NaN for them. Example: 999 with si true returns "999 B".
        if (bytes < unit)
            return bytes + " B";
        // Dividing natural logs gives log base unit; the cast truncates toward zero, so 1048575
        // with unit 1024 gives exp 1 and is shown in KiB.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        // exp - 1 indexes the prefix letters, so exp 1 picks k or K. The largest long, about
        // 9.2e18, gives exp 6 in either base, which selects E, the last of the six letters.
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        // String.format uses the device's default locale, so the decimal separator can be a comma
        // rather than a dot.
        return String.format("%.2f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Formats a size in bytes using powers of 1024, the short unit names B, KB, MB, GB and TB, and
     * at most one decimal. digitGroups is the integer part of log base 1024 of size. Example: 1536
     * gives digitGroups 1 and 1536/1024 = 1.5, so "1.5 KB"; 500 gives digitGroups 0 and "500 B".
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // The units array is indexed by this value, so a result of 0 means plain bytes and 4 means
        // TB.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // The #,##0.# pattern adds grouping separators and keeps one optional fractional digit, so
        // 2048 prints as "2 KB" rather than "2.0 KB" and 1023 prints as "1,023 B". DecimalFormat
        // rounds half-even by default.
        return new DecimalFormat("#,##0.#").format(size
                / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    /**
     * Reads /proc/meminfo synchronously on the calling thread, which is the UI thread when called
     * from onCreate, and writes each recognised line's value into its value view. Each line is
     * split on runs of whitespace, so "MemTotal:   3891420 kB" becomes MemTotal:, 3891420 and kB,
     * and parts 1 and 2 are joined as "3891420 kB". A line with a value but no unit shows the
     * value with a trailing space; a line with only a key shows the not_available string.
     */
    public void getTotalRAM() {
        String aLine;
        String[] aline_arry;
        try {
            // If /proc/meminfo cannot be opened, FileReader throws FileNotFoundException, an
            // IOException. The catch at the end swallows it, and every value view keeps its layout
            // text.
            FileReader localFileReader = new FileReader("/proc/meminfo");
            // The second argument is the buffer size in chars, 8192.
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            // Each line has the form "Key:   value unit"
            while ((aLine = localBufferedReader.readLine()) != null) {
                // Keys are matched by substring, in this order, and the first branch that matches
                // wins. So a key whose text contains a later key must come first. For example,
                // "SwapCached" must come before "Cached", and "Active(anon)"/"Active(file)" must
                // come before "Active". Reordering these branches would send lines to the wrong
                // view. Mapped, Shmem and Writeback are matched as whole keys, since newer kernels
                // add keys such as FilePmdMapped, ShmemHugePages and WritebackTmp after them.
                if (aLine.contains("MemTotal")) {
                    // With no leading whitespace on the line, element 0 is the key with its colon,
                    // element 1 the number and element 2 the unit; leading spaces would add an
                    // empty first element and shift every part by one.
                    aline_arry = aLine.split("\\s+");
                    // With three or more parts, only the two after the key are shown; anything
                    // further on the line is dropped.
                    if (aline_arry.length >= 3) {
                        txttotal_Memory.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txttotal_Memory.setText(aline_arry[1] + " ");
                    } else {
                        // not_available is used only when nothing follows the key, since split on
                        // \\s+ then yields a single element.
                        txttotal_Memory.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("MemFree")) {
                    // MemFree line, handled in the same three-case way as MemTotal; only lines
                    // whose text contains MemFree reach here.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtFree_Memory
                                .setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtFree_Memory.setText(aline_arry[1] + " ");
                    } else {
                        txtFree_Memory.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Buffers")) {
                    // Buffers line, parsed the same way into txtBuffers.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtBuffers.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtBuffers.setText(aline_arry[1] + " ");
                    } else {
                        txtBuffers.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("SwapCached")) {
                    // This test must stay ahead of the Cached test below, or the SwapCached line
                    // would be shown in the Cached row instead.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSwapCached
                                .setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSwapCached.setText(aline_arry[1] + " ");
                    } else {
                        txtSwapCached.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Cached")) {
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtCached.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtCached.setText(aline_arry[1] + " ");
                    } else {
                        txtCached.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Active(anon)")) {
                    // Active(anon) must be tested before the plain Active test, which would also
                    // match it.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtActive_anon.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtActive_anon.setText(aline_arry[1] + " ");
                    } else {
                        txtActive_anon.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Inactive(anon)")) {
                    // contains is case-sensitive, so "Inactive(anon)" fails the Active(anon) test
                    // above ("active" differs from "Active") and reaches this branch.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtInActive_anon.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtInActive_anon.setText(aline_arry[1] + " ");
                    } else {
                        txtInActive_anon
                                .setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Active(file)")) {
                    // Active(file), tested ahead of the plain Active branch for the same reason as
                    // Active(anon).
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtActive_file.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtActive_file.setText(aline_arry[1] + " ");
                    } else {
                        txtActive_file.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Inactive(file)")) {
                    // Inactive(file), tested ahead of the plain Inactive branch.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtInActive_file.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtInActive_file.setText(aline_arry[1] + " ");
                    } else {
                        txtInActive_file
                                .setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Active")) {
                    // Reached only by lines containing "Active" that none of the four bracketed
                    // branches took, normally the plain Active: line.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtActive.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtActive.setText(aline_arry[1] + " ");
                    } else {
                        txtActive.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Inactive")) {
                    // Inactive lines never stop at the Active test above, because of the case
                    // difference, so the plain Inactive: line arrives here.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtInActive.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtInActive.setText(aline_arry[1] + " ");
                    } else {
                        txtInActive.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Unevictable")) {
                    // Unevictable line into its row, with the same three-case handling of missing
                    // parts.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtUnevictable.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtUnevictable.setText(aline_arry[1] + " ");
                    } else {
                        txtUnevictable.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Mlocked")) {
                    // Mlocked line into its row.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtMlocked.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtMlocked.setText(aline_arry[1] + " ");
                    } else {
                        txtMlocked.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("SwapTotal")) {
                    // SwapTotal and SwapFree are tested after SwapCached, which contains neither
                    // text, so the three swap rows each get their own line.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSwap_Total.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSwap_Total.setText(aline_arry[1] + " ");
                    } else {
                        txtSwap_Total.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("SwapFree")) {
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSwap_Free.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSwap_Free.setText(aline_arry[1] + " ");
                    } else {
                        txtSwap_Free.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Dirty")) {
                    // Dirty line into its row.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtDirty.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtDirty.setText(aline_arry[1] + " ");
                    } else {
                        txtDirty.setText(getString(R.string.not_available));
                    }
                } else if (aLine.startsWith("Writeback:")) {
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtWrite_Back.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtWrite_Back.setText(aline_arry[1] + " ");
                    } else {
                        txtWrite_Back.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("AnonPages")) {
                    // AnonPages line into its row.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtAnon_Pages.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtAnon_Pages.setText(aline_arry[1] + " ");
                    } else {
                        txtAnon_Pages.setText(getString(R.string.not_available));
                    }
                } else if (aLine.startsWith("Mapped:")) {
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtMapped.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtMapped.setText(aline_arry[1] + " ");
                    } else {
                        txtMapped.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Slab")) {
                    // This test precedes SReclaimable and SUnreclaim, but neither of those keys
                    // contains "Slab", so they still reach their own branches.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSlab.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSlab.setText(aline_arry[1] + " ");
                    } else {
                        txtSlab.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("SReclaimable")) {
                    // SReclaimable line into its row.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSReclaimable.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSReclaimable.setText(aline_arry[1] + " ");
                    } else {
                        txtSReclaimable.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("SUnreclaim")) {
                    // SUnreclaim line into txtSUnreclain.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtSUnreclain
                                .setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtSUnreclain.setText(aline_arry[1] + " ");
                    } else {
                        txtSUnreclain.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("PageTables")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("NFS_Unstable")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.startsWith("Shmem:")) {
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtShmem.setText(aline_arry[1] + " " + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtShmem.setText(aline_arry[1] + " ");
                    } else {
                        txtShmem.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("KernelStack")) {
                    // KernelStack line into the last row.
                    aline_arry = aLine.split("\\s+");
                    if (aline_arry.length >= 3) {
                        txtKernelStack.setText(aline_arry[1] + " "
                                + aline_arry[2]);
                    } else if (aline_arry.length >= 2) {
                        txtKernelStack.setText(aline_arry[1] + " ");
                    } else {
                        txtKernelStack.setText(getString(R.string.not_available));
                    }
                } else if (aLine.contains("Bounce")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("WritebackTmp")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("CommitLimit")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("Committed_AS")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("VmallocTotal")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("VmallocUsed")) {
                    aline_arry = aLine.split("\\s+");
                } else if (aLine.contains("VmallocChunk")) {
                    aline_arry = aLine.split("\\s+");
                }
            }
            // Closing the BufferedReader also closes the FileReader it wraps.
            localBufferedReader.close();
        } catch (IOException px) {
        }
    }

    /**
     * Returns the first line of /proc/meminfo as raw text, for example "MemTotal:   3891420 kB",
     * without parsing it. It returns null if the file cannot be opened, if the file is empty, or
     * if reading the line fails; the stack trace is printed in both failing cases.
     */
    public static String getTotalRAM_old() {

        RandomAccessFile reader = null;
        String load = null;

        try {
            // Mode "r" opens the file read-only. RandomAccessFile.readLine reads one byte per
            // character, which is enough for the plain ASCII text of this file.
            reader = new RandomAccessFile("/proc/meminfo", "r");
        } catch (IOException ex) {
            ex.printStackTrace();
            // load is still null at this point, so a failed open returns null.
            return load;
        }

        try {
            // readLine returns null at end of file, so an empty file also yields null.
            load = reader.readLine();
            reader.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return load;
    }

    /**
     * Handles only the six navigation buttons, told apart by view id. A switch on R.id values
     * needs them to be compile-time constants, which holds for resources of an application module.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The btn_antivir and btn_battery cases go through openApp and do not call finish, so
            // returning from the launched app or store page comes back to this screen.
            case R.id.btn_antivir:
                openApp(this, "at.ncn.cleanboostantivirus");

                break;
            case R.id.btn_sysinfo:

                // In-app destinations start the target screen and then finish this one, so this
                // screen does not stay in the back stack behind them.
                Intent mainIntent = new Intent(
                        M_B_System_Memory_Details.this,
                        M_B_System_Info.class);
                M_B_System_Memory_Details.this
                        .startActivity(mainIntent);
                finish();
                break;
            case R.id.btn_taskman:
                // mainIntent was declared in the btn_sysinfo case; switch cases share one scope in
                // Java, so here it is assigned rather than declared again.
                mainIntent = new Intent(
                        M_B_System_Memory_Details.this,
                        M_B_Task_Killer.class);
                M_B_System_Memory_Details.this
                        .startActivity(mainIntent);
                finish();
                break;
            case R.id.btn_battery:
                openApp(this, "at.ncn.cleanboostbatterysaver");
                break;
            case R.id.btn_info:
                // The btn_info case follows the same start-then-finish order, with M_B_Info as the
                // target.
                mainIntent = new Intent(
                        M_B_System_Memory_Details.this, M_B_Info.class);
                M_B_System_Memory_Details.this
                        .startActivity(mainIntent);
                finish();
                break;
            case R.id.btn_home:
                // The btn_home case does the same with M_B_Main_Page.
                mainIntent = new Intent(
                        M_B_System_Memory_Details.this,
                        M_B_Main_Page.class);
                M_B_System_Memory_Details.this
                        .startActivity(mainIntent);
                finish();
                break;

        }

    }

    /**
     * Launches another installed app by package name and returns true; on any failure it opens
     * that package's store listing with a VIEW intent and returns false. onClick ignores the
     * returned value.
     */
    public boolean openApp(Context context, String packageName) {
        // The package manager comes from the passed context, which may differ from this activity;
        // onClick passes this.
        PackageManager manager = context.getPackageManager();
        try {
            Intent i = manager.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. Throwing here sends that case to the same fallback as any other
            // failure, including a startActivity failure.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            // The LAUNCHER category is added to the returned launch intent before it is started.
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(i);
            return true;

        } catch (Exception e) {

            // The fallback is started through this activity's own startActivity, not through the
            // passed context, and the package name is appended to the query string unchanged.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + packageName)));
            return false;
        }

    }

    /**
     * Back opens M_B_System_Info and then lets the default handling finish this activity, so
     * pressing back leads to the system info screen rather than simply returning to whatever
     * started this one.
     */
    @Override
    public void onBackPressed() {

        Intent mainIntent = new Intent(M_B_System_Memory_Details.this,
                M_B_System_Info.class);
        M_B_System_Memory_Details.this.startActivity(mainIntent);
        // super.onBackPressed runs after the new activity has been started, so the system info
        // screen is already launched when this one finishes.
        super.onBackPressed();
    }

}
