<#assign base = ["id", "parent_id", "create_time"]>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
<?xml version="1.0" encoding="utf-8"?>
<ScrollView xmlns:android="http://schemas.android.com/apk/res/android"
    android:layout_width="match_parent"
    android:layout_height="match_parent">

    <LinearLayout
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:orientation="vertical"
        android:padding="16dp">
<#list columns as c>
<#if !base?seq_contains(c.columnName)>

        <EditText
            android:id="@+id/et_${c.field}"
            android:layout_width="match_parent"
            android:layout_height="wrap_content"
            android:hint="${label(c)?xml}"
            android:inputType="${(c.dataType! == "Integer")?then("number", (c.dataType! == "Double")?then("numberDecimal", "text"))}" />
</#if>
</#list>

        <Button
            android:id="@+id/btn_save"
            android:layout_width="match_parent"
            android:layout_height="wrap_content"
            android:text="保存" />
    </LinearLayout>
</ScrollView>
