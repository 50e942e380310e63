<#assign base = ["id", "parent_id", "create_time"]>
<#assign types = ["Integer", "Long", "Date", "Double", "String"]>
<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
<#assign hasDate = false>
<#list columns as c><#if c.dataType! == "Date" && !base?seq_contains(c.columnName)><#assign hasDate = true></#if></#list>
package ${packageName};

import com.fenvevo.base.AbstractEntity;
<#if hasDate>

import java.util.Date;
</#if>

import javax.persistence.Entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * ${comment}
 */
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class ${className} extends AbstractEntity<${className}> {
<#list columns as c>
<#if !base?seq_contains(c.columnName)>

<#if (c.columnComment!"")?has_content>
    /** ${c.columnComment} */
</#if>
    ${types?seq_contains(c.dataType!)?then(c.dataType, "String")} ${c.field};
</#if>
</#list>
}
