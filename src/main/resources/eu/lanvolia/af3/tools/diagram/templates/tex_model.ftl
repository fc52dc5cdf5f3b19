<#escape x as (x!)?replace("\\", "\\textbackslash ")?replace("([{}_&%#$])", "\\\\$1", "r")?replace("^", "\\^{}")?replace("~", "\\~{}")>
<#assign keys = ["name", "url", "url_no_extension", "children", "component"]>
<#macro tree list depth>
<#list list as d>
\hspace*{${(depth * 2)?c}em}${d.name}\par
<@tree d.children depth + 1/>
</#list>
</#macro>
<#macro ports title list>
\subsubsection*{${title}}
\begin{tabular}{|l|l|l|l|l|}
\hline
Name & Direction & Type & Range & Notes \\
\hline
<#list list as p>
${p.name} & ${p.direction} & ${p.type} & ${p.range} & ${p.notes} \\
</#list>
\hline
\end{tabular}
</#macro>
\documentclass{article}
\usepackage[T1]{fontenc}
\usepackage{graphicx}
\setlength{\parindent}{0pt}
\title{${title}}
\begin{document}
\maketitle
<@tree descriptors 0/>
<#list diagrams as d>
\section{${d.name}}
\includegraphics[width=\linewidth,height=0.5\textheight,keepaspectratio]{<#noescape>${d.url_no_extension}</#noescape>}
<#if d.component??>
<#assign c = d.component>
\subsection*{Component: ${c.name}}
Type: ${c.type}\\
Refinement type: ${c.refinementType}\\
${c.notes}
<@ports "Input ports" c.inputPorts/>
<@ports "Output ports" c.outputPorts/>
<@ports "Parameters" c.parameters/>
</#if>
<#list d?keys as k>
<#if !keys?seq_contains(k)>
\subsection*{${k}}
${d[k]}
</#if>
</#list>
</#list>
\end{document}
</#escape>
