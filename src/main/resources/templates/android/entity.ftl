<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
package ${android.packageName};

import org.json.JSONObject;

/**
 * ${comment}
 */
public class ${className} {
<#list columns as c>
    <#assign t = ["Integer", "Double"]?seq_contains(c.dataType!)?then(c.dataType, "String")>
    private ${t} ${c.field};
</#list>

    public static ${className} fromJson(JSONObject o) {
        ${className} e = new ${className}();
<#list columns as c>
    <#assign t = ["Integer", "Double"]?seq_contains(c.dataType!)?then(c.dataType, "String")>
        if (!o.isNull("${c.field}")) e.${c.field} = <#if t == "Integer">o.optInt<#elseif t == "Double">o.optDouble<#else>o.optString</#if>("${c.field}");
</#list>
        return e;
    }
<#list columns as c>
    <#assign t = ["Integer", "Double"]?seq_contains(c.dataType!)?then(c.dataType, "String")>

    public ${t} ${c.getter}() {
        return ${c.field};
    }

    public void ${c.setter}(${t} ${c.field}) {
        this.${c.field} = ${c.field};
    }
</#list>
}
