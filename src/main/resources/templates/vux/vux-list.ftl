<#assign base = ["id", "parent_id", "create_time"]>
<#assign fields = []>
<#list columns as c><#if !base?seq_contains(c.columnName)><#assign fields = fields + [c]></#if></#list>
<#assign first = (fields[0].field)!"id">
<template>
  <div>
    <x-header :left-options="{showBack: true}">${(vux.title!)?html}</x-header>
    <group>
      <cell v-for="item in list" :key="item.id" :title="item.${first}" :link="'/m/${vux.fileName!}_detail?id=' + item.id" is-link></cell>
    </group>
  </div>
</template>

<script>
import axios from 'axios'
import { XHeader, Group, Cell } from 'vux'

export default {
  components: { XHeader, Group, Cell },
  data () {
    return { list: [] }
  },
  created () {
    axios.get('${requestUri}/list').then(res => {
      this.list = res.data.data || []
    })
  }
}
</script>
