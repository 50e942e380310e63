/*
 * Description entity whose only columns are inherited; schema, packageName, projectPath and
 * moduleName are transient values JPA never writes.
 */
package com.fenvevo.sys.desc;

import com.fenvevo.base.AbstractEntity;

import javax.persistence.Entity;
import javax.persistence.Transient;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *    描述，其余字段取自配置
 *
 **/
@Entity
@Data
@EqualsAndHashCode(callSuper = false)
public class SysDesc extends AbstractEntity<SysDesc> {
    @Transient
    String schema;
    @Transient
    String packageName;
    @Transient
    String projectPath;
    @Transient
    String moduleName;
}
