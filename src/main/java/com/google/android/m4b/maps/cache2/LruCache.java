/*
 * Keeps a bounded map whose entries sit in a doubly linked list from least recently used at head
 * to most recently used at tail, with a HashMap from key to node for lookup. put and get move
 * entries to the tail, peek does not reorder, and trimToSize drops from the head. Eviction and
 * replacement call entryRemoved then entryEvicted; remove and removeEldest call only entryRemoved.
 */
package com.google.android.m4b.maps.cache2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class LruCache<Key,Value>
{
  private Node<Key, Value> tail;
  private Node<Key, Value> head;
  private final HashMap<Key, Node<Key,Value>> index = new HashMap<>();
  private int maxSize;

  public LruCache(int maxSize)
  {
    this.maxSize = maxSize;
  }

  public final void evictAll()
  {
    trimToSize(0);
  }

  public final int size()
  {
    return this.index.size();
  }

  public final void put(Key key, Value value)
  {
    Node<Key, Value> existing = this.index.get(key);
    if (existing == null)
      trimToSize(-1 + this.maxSize);
    Node<Key, Value> node = new Node<>();
    node.value = value;
    node.key = key;
    if (existing != null)
    {
      // The old node stays in index until the put below overwrites its key, so replacement leaves
      // the size unchanged.
      unlink(existing);
      entryRemoved(key, existing.value);
      entryEvicted(key, existing.value);
    }
    this.index.put(node.key, node);
    appendNode(node);
  }

  public final Value peek(Key key)
  {
    Node<Key, Value> node = this.index.get(key);
    if (node == null)
      return null;
    return node.value;
  }

  public final Value get(Key key)
  {
    Node<Key, Value> node = this.index.get(key);
    if (node == null)
      return null;
    unlink(node);
    appendNode(node);
    return node.value;
  }

  // Removes the entry at the head, i.e. the least recently used one.
  public final Value removeEldest()
  {
    if (this.head == null)
      return null;
    Key key = this.head.key;
    Node<Key, Value> node = this.index.remove(key);
    if (node == null)
      return null;
    unlink(node);
    entryRemoved(key, node.value);
    return node.value;
  }

  /**
   * Empty by default; subclasses override it to react to eviction or replacement.
   */
  protected void entryEvicted(Key key, Value value)
  {
  }

  protected void entryRemoved(Key key, Value value)
  {
  }

  public final Collection<Value> values()
  {
    ArrayList<Value> result = new ArrayList<>(this.index.size());
    // Values come out least recently used first.
    for (Node<Key, Value> node = this.head; node != null; node = node.next)
      result.add(node.value);
    return result;
  }

  // Evicts entries from the head (least recently used) until at most maxSize remain.
  public final void trimToSize(int maxSize)
  {
    while (this.index.size() > maxSize)
    {
      entryEvicted(this.head.key, remove(this.head.key));
    }
  }

  private void appendNode(Node<Key, Value> node)
  {
    if (this.tail == null)
    {
      this.tail = node;
      this.head = node;
      return;
    }
    node.prev = this.tail;
    this.tail.next = node;
    this.tail = node;
  }

  private void unlink(Node<Key,Value> node)
  {
    Node<Key, Value> prev = node.prev;
    Node<Key, Value> next = node.next;
    if (prev != null)
      prev.next = next;
    if (next != null)
      next.prev = prev;
    node.prev = null;
    node.next = null;
    // A lone node is both head and tail, so unlinking it empties the list.
    if (this.head == node)
      this.head = next;
    if (this.tail == node)
      this.tail = prev;
  }

  public final EntryIterator<Key, Value> iterator()
  {
    return new EntryIterator<>(this.head);
  }

  public final Value remove(Key key)
  {
    Node<Key, Value> node = this.index.remove(key);
    if (node == null)
      return null;
    unlink(node);
    entryRemoved(key, node.value);
    return node.value;
  }

  /**
   * Walks the live list from the given node toward the tail, copying each key and value into a new
   * Pair; removal through the iterator is refused.
   */
  public static final class EntryIterator<Key, Value>
    implements Iterator
  {
    private LruCache.Node<Key, Value> node;

    public EntryIterator(LruCache.Node<Key,Value> node)
    {
      this.node = node;
    }

    @Override
    public final Object next()
    {
      return nextEntry();
    }

    @Override
    public final boolean hasNext()
    {
      return this.node != null;
    }

    public final LruCache.Pair<Key, Value> nextEntry()
    {
      LruCache.Pair<Key, Value> pair = new LruCache.Pair<>(this.node.key, this.node.value);
      this.node = this.node.next;
      return pair;
    }

    @Override
    public final void remove()
    {
      throw new UnsupportedOperationException();
    }
  }

  public static final class Pair<Key, Value>
  {
    public Key key;
    public Value value;

    public Pair(Key key, Value value)
    {
      this.key = key;
      this.value = value;
    }
  }

  static final class Node<Key, Value>
  {
    public LruCache.Node<Key, Value> prev;
    public LruCache.Node<Key, Value> next;
    public Key key;
    public Value value;
  }
}
