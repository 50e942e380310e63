<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
package ${packageName};

import com.fenvevo.base.AbstractMapper;

/**
 * ${comment} Mapper 接口
 *
 */
public interface ${className}Mapper extends AbstractMapper<${className}> {}
