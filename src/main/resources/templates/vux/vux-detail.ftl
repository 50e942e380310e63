<#assign base = ["id", "parent_id", "create_time"]>
<#function label c><#return (c.columnComment!"")?has_content?then(c.columnComment, c.field)></#function>
<template>
  <div>
    <x-header :left-options="{showBack: true}">${(vux.title!)?html}</x-header>
    <group>
<#list columns as c>
<#if !base?seq_contains(c.columnName)>
      <cell title="${label(c)?html}" :value="entity.${c.field}"></cell>
</#if>
</#list>
    </group>
  </div>
</template>

<script>
import axios from 'axios'
import { XHeader, Group, Cell } from 'vux'

export default {
  components: { XHeader, Group, Cell },
  data () {
    return { entity: {} }
  },
  created () {
    axios.get('${requestUri}/entity', { params: { id: this.$route.query.id } }).then(res => {
      this.entity = res.data.data || {}
    })
  }
}
</script>
