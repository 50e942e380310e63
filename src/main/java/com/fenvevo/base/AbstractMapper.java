/*
 * Base repository for Integer-keyed entities that adds MyBatis queries, run through a shared
 * SqlSessionTemplate, to the JPA methods. @NoRepositoryBean keeps Spring Data from making a
 * repository for this interface itself.
 */
package com.fenvevo.base;

import com.fenvevo.base.util.SpringUtils;

import java.util.List;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * 通用mapper，同时提供JPA和mybatis的查询
 *
 * @param <T> 表实体
 */
@NoRepositoryBean
public interface AbstractMapper<T extends AbstractEntity> extends JpaRepository<T, Integer> {

    /**
     * Interface fields are static final, so the template is fetched once, when the interface is
     * initialised, and the Spring context must already exist at that point.
     */
    SqlSessionTemplate template = SpringUtils.getBean(SqlSessionTemplate.class);

    default public List<T> selectList(String statement, T parameter){
        return template.selectList(statement,parameter);
    }

    default List<T> selectList(String statement) {
        return template.selectList(statement);
    }

}
