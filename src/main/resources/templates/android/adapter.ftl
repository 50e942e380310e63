<#assign base = ["id", "parent_id", "create_time"]>
<#assign fields = []>
<#list columns as c><#if !base?seq_contains(c.columnName)><#assign fields = fields + [c]></#if></#list>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
package ${android.packageName};

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevo.R;

import java.util.List;

public class ${className}Adapter extends RecyclerView.Adapter<${className}Adapter.ViewHolder> {

    private final List<${className}> list;

    public ${className}Adapter(List<${className}> list) {
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
<#list fields as c>
        final TextView ${c.field};
</#list>

        ViewHolder(View view) {
            super(view);
<#list fields as c>
            ${c.field} = view.findViewById(R.id.tv_${c.field});
</#list>
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_${tableName}, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ${className} item = list.get(position);
<#list fields as c>
        holder.${c.field}.setText("${label(c)?j_string}: " + (item.${c.getter}() == null ? "" : item.${c.getter}()));
</#list>
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
