package ${android.packageName};

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevo.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ${className}Activity extends AppCompatActivity {

    // 模拟器访问本机服务
    static final String BASE_URL = "http://10.0.2.2:8080";

    private final List<${className}> list = new ArrayList<>();
    private ${className}Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_${tableName});
        setTitle("${(android.title!)?j_string}");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ${className}Adapter(list);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> startActivity(new Intent(this, ${className}FormActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(BASE_URL + "${requestUri}/list").openConnection();
                try (InputStream in = conn.getInputStream()) {
                    String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    JSONArray data = new JSONObject(body).getJSONArray("data");
                    List<${className}> result = new ArrayList<>();
                    for (int i = 0; i < data.length(); i++) {
                        result.add(${className}.fromJson(data.getJSONObject(i)));
                    }
                    runOnUiThread(() -> {
                        list.clear();
                        list.addAll(result);
                        adapter.notifyDataSetChanged();
                    });
                }
            } catch (Exception e) {
                Log.e("${className}Activity", "load failed", e);
            }
        }).start();
    }
}
