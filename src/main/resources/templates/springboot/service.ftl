<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
package ${packageName};

import com.fenvevo.base.AbstractService;

import org.springframework.stereotype.Service;

/**
 * ${comment} Service实现
 *
 */
@Service
public class ${className}Service extends AbstractService<${className}Mapper, ${className}> {
}
