<#assign base = ["id", "parent_id", "create_time"]>
<?xml version="1.0" encoding="utf-8"?>
<androidx.cardview.widget.CardView xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="wrap_content"
    android:layout_margin="8dp">

    <LinearLayout
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:orientation="vertical"
        android:padding="12dp">
<#list columns as c>
<#if !base?seq_contains(c.columnName)>

        <TextView
            android:id="@+id/tv_${c.field}"
            android:layout_width="match_parent"
            android:layout_height="wrap_content" />
</#if>
</#list>
    </LinearLayout>
</androidx.cardview.widget.CardView>
