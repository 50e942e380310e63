<#assign comment = ((columns[0].tableComment)!"")?has_content?then(columns[0].tableComment, className)>
package ${packageName};

import com.fenvevo.base.AbstractController;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ${comment} RestController
 *
 */
@RestController
@RequestMapping("${requestUri}")
public class ${className}Controller extends AbstractController<${className}Service, ${className}> {}
