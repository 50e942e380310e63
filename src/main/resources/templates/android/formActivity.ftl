<#assign base = ["id", "parent_id", "create_time"]>
<#assign fields = []>
<#list columns as c><#if !base?seq_contains(c.columnName)><#assign fields = fields + [c]></#if></#list>
package ${android.packageName};

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevo.R;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class ${className}FormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_${tableName});
        setTitle("${(android.title!)?j_string}表单");
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void put(JSONObject json, String name, int id) throws Exception {
        String value = ((EditText) findViewById(id)).getText().toString().trim();
        if (!value.isEmpty()) json.put(name, value);
    }

    private void save() {
        JSONObject json = new JSONObject();
        try {
<#list fields as c>
            put(json, "${c.field}", R.id.et_${c.field});
</#list>
        } catch (Exception e) {
            Log.e("${className}FormActivity", "form failed", e);
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(${className}Activity.BASE_URL + "${requestUri}").openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = conn.getResponseCode();
                runOnUiThread(() -> {
                    Toast.makeText(this, code == 200 ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                    if (code == 200) finish();
                });
            } catch (Exception e) {
                Log.e("${className}FormActivity", "save failed", e);
            }
        }).start();
    }
}
